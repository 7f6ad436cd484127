/*
 * Displays the addon chosen in AddonSelection and runs its load, play or subscribe action.
 * onCreate makes the component builder, and onCreateView fills it with this fragment and the
 * inflater to create the presenter and the binding. onViewCreated then wires the buttons, shows
 * the addon and requests a banner. The presenter calls back through the AddonView methods to
 * update progress and buttons and to get the context, activity and NavController. The action
 * button's current text decides which path a click takes.
 */
package dev.valnevia.haqueler.view.addon

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import addonscreen.AddonComponentBuilder
import addonscreen.AddonPresenter
import addonscreen.AddonView
import addonscreen.LoadAdListener
import addonscreen.PlayAdListener
import util.BuilderChecks
import addonscreen.ViewErrorLogger
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.databinding.FragmentAddonBinding
import meep.games.shirts.R
import images.ImageLoader
import di.AddonComponentBuilderImpl
import model.Addon
import billing.SubscriptionManager
import repository.AddonModel
import repository.AddonSelection

class AddonFragment : Fragment(), AddonView {

    lateinit var addonComponentBuilder: AddonComponentBuilder
    private lateinit var binding: FragmentAddonBinding
    private lateinit var presenter: AddonPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (requireActivity().application as App).appComponent
        // Built from the App-level component; onCreateView later fills in the view and the
        // inflater before the presenter is created.
        addonComponentBuilder = AddonComponentBuilderImpl(appComponent.app)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast to the concrete builder is needed to set view and inflater. Any other
        // AddonComponentBuilder implementation throws here.
        val builder = (addonComponentBuilder as AddonComponentBuilderImpl).apply {
            view = this@AddonFragment
            this.inflater = inflater
        }
        BuilderChecks.checkRequirement(builder.inflater, LayoutInflater::class.java)
        // The presenter is constructed with this fragment as its view and a new AddonModel.
        presenter = AddonPresenter(builder.view, AddonModel())
        binding = FragmentAddonBinding.inflate(builder.inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnActionButtonClickListener()
        setOnCancelClickListener()
        // With no addon selected, the screen keeps its layout defaults, while the buttons and the
        // banner are still set up.
        AddonSelection.selectedAddon?.let {
            presenter.view.showAddon(it)
        }
        loadBanner()
    }

    override fun showAddon(addon: Addon) {
        binding.textViewAddonTitle.text = addon.title
        binding.textViewAddonDescription.text = addon.description
        // Only an addon that requires a subscription, shown to a user without one, gets the
        // subscription panel and a blue Subscribe button; otherwise the button keeps whatever text
        // it already has.
        if (addon.subscriptionRequired) {
            if (!SubscriptionManager.isSubscribed) {
                binding.frameLayoutSubFragment.visibility = View.VISIBLE
                binding.buttonAddonAction.setText(R.string.subscribe)
                binding.buttonAddonAction.setTextColor(Color.WHITE)
                binding.buttonAddonAction.background.setTint(ContextCompat.getColor(requireContext(), R.color.blue))
            }
        }
        // Only the first image is used, loaded into both the top and bottom image views; with no
        // images, the top view gets an empty load and the bottom view is removed.
        if (addon.images.isNotEmpty()) {
            ImageLoader.get().load(addon.images[0]).fit().into(binding.imageViewAddonPicture, null)
            ImageLoader.get().load(addon.images[0]).fit().into(binding.imageViewAddonPictureBottom, null)
        } else {
            ImageLoader.get().loadEmpty().into(binding.imageViewAddonPicture, null)
            binding.imageViewAddonPictureBottom.visibility = View.GONE
        }

    }

    override fun showErrorMessage() {
        // A Toast needs a context, so the message is skipped once the fragment is detached, where
        // requireContext would throw.
        if (!isAdded) return
        Toast.makeText(requireContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show()
    }

    /**
     * Progress updates can arrive after the view is gone. Any error is logged by ViewErrorLogger
     * instead of crashing.
     */
    override fun setProgress(progress: Int) {
        try {
            binding.progressBarAddon.progress = progress
        } catch (e: Throwable) {
            ViewErrorLogger.log(e)
        }
    }

    /**
     * Swaps the action button for the progress bar and message and turns the decorator blue; as in
     * setProgress, errors are logged because the view may already be gone.
     */
    override fun showLoading() {
        try {
            binding.buttonAddonAction.visibility = View.INVISIBLE
            binding.progressBarAddon.visibility = View.VISIBLE
            binding.textViewProgressMessage.visibility = View.VISIBLE
            binding.viewDecorator.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blue))
        } catch (e: Throwable) {
            ViewErrorLogger.log(e)
        }
    }

    /**
     * Reverses showLoading and sets the button to green Play text, which the click listener then
     * routes to PlayAdListener.
     */
    override fun showPlayButton() {
        try {
            binding.buttonAddonAction.visibility = View.VISIBLE
            binding.progressBarAddon.visibility = View.INVISIBLE
            binding.textViewProgressMessage.visibility = View.INVISIBLE
            binding.viewDecorator.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))
            binding.buttonAddonAction.background.setTint(ContextCompat.getColor(requireContext(), R.color.green))
            binding.buttonAddonAction.text = getString(R.string.play)
            binding.buttonAddonAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }catch (e: Throwable){
            ViewErrorLogger.log(e)
        }
    }
    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun provideNavController(): NavController {
        return findNavController()
    }

    private fun setOnCancelClickListener() {
        binding.imageViewCancel.setOnClickListener {
            presenter.view.provideNavController().navigateUp()
        }
    }

    private fun loadBanner() {
        // Reads App.adsController, which must already be assigned or this throws.
        App.adsController.showBanner(requireActivity(), binding.frameLayoutForBanner, BannerVisibilityCallback())
    }

    private fun setOnActionButtonClickListener() {
        binding.buttonAddonAction.setOnClickListener {
            // The label is compared to string resources, so it acts as the screen's state. Load
            // and Play both show an interstitial with a listener built on the presenter, Subscribe
            // navigates to the subscription screen, and any other text does nothing.
            val buttonText = (it as Button).text
            if (buttonText == getString(R.string.load)) {
                App.adsController.showInterstitial(presenter.view.provideActivity(), LoadAdListener(presenter))
            } else if (buttonText == getString(R.string.play)) {
                App.adsController.showInterstitial(presenter.view.provideActivity(), PlayAdListener(presenter))
            } else if (buttonText == getString(R.string.subscribe)) {
                presenter.view.provideNavController().navigate(R.id.subFragment)
            }
        }
    }


    private inner class BannerVisibilityCallback : (Boolean) -> Unit {

        override fun invoke(shown: Boolean) {
            // False hides the banner container, and nothing here makes it visible again.
            if (!shown) binding.frameLayoutForBanner.visibility = View.GONE
        }
    }
}
