/*
 * Android home screen that acts as the view for HomePresenter and shows one of three sections in a
 * single RecyclerView: an addon grid, a recommended list and an FAQ list. onCreate must run first,
 * because it stores the component builder that onCreateView casts and fills before it inflates the
 * layout, builds the presenter and creates the three adapters. onViewCreated fills the adapters
 * from AddonStorage, or observes AddonsLoader when storage is empty. It then adds five FAQ entries
 * and picks the section stored in HomePresenter.currentSection. Menu taps pass through the ads
 * controller's interstitial with an action bound to the presenter, and showRating records a rating
 * in activity preferences.
 */
package dev.valnevia.haqueler.view.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.databinding.FragmentHomeBinding
import dev.valnevia.haqueler.databinding.RateUsBinding
import dev.valnevia.haqueler.view.main.adapter.AddonsAdapter
import dev.valnevia.haqueler.view.main.adapter.AddonsAdapterMain
import dev.valnevia.haqueler.view.main.adapter.AddonsAdapterRecommended
import dev.valnevia.haqueler.view.main.faq.QuestionsAdapter
import di.HomeComponentBuilderImpl
import model.Question
import home.AddonsObserver
import home.FaqAction
import home.HomeAction
import home.HomeAddonAction
import app.addon.navigation.HomeComponentBuilder
import app.addon.navigation.HomePresenter
import app.addon.navigation.HomeView
import home.RecommendedSectionAction
import home.RecommendedAction
import home.RecommendedFavoriteAction
import home.ReviewFlowListener
import loader.AddonsLoader
import meep.games.shirts.R
import model.Addon
import repository.HomeRepository
import storage.AddonStorage
import format.CompactNumberFormatter
import billing.SubscriptionManager
import util.BuilderChecks
import util.RateUsState

class HomeFragment : Fragment(), HomeView {

    /**
     * Assigned in onCreateView, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    private lateinit var presenter: HomePresenter
    private lateinit var adapterMain: AddonsAdapter
    private lateinit var adapterRecommended: AddonsAdapterRecommended
    private lateinit var adapterQuestions: QuestionsAdapter

    /**
     * Number of columns in the home section's grid; for example, seven addons fill rows of 3, 3
     * and 1.
     */
    companion object {
        private const val GRID_SPAN_COUNT = 3
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here because onCreateView casts this field to HomeComponentBuilderImpl; any other
        // HomeComponentBuilder stored in it would fail that cast with ClassCastException.
        homeComponentBuilder = HomeComponentBuilderImpl(
            (requireActivity().application as App)
                .appComponent
                .appComponentImpl
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside with(), the unqualified names homeView and appComponentImpl resolve to the
        // builder's members, while the bare inflater is the method parameter, which shadows the
        // builder's property.
        with(homeComponentBuilder as HomeComponentBuilderImpl) {

            homeView = this@HomeFragment
            this.inflater = inflater
            BuilderChecks.checkRequirement(this.inflater, LayoutInflater::class.java)

            // Inflated without the container, so the binding's root is not attached to a parent
            // here.
            binding = FragmentHomeBinding.inflate(this.inflater)

            presenter = HomePresenter(
                homeView,
                HomeRepository(appComponentImpl.context)
            )

            // The adapter's action gets its own HomePresenter and HomeRepository, so whatever
            // instance state a presenter holds is not shared with the presenter field; only
            // companion state such as currentSection is shared.
            adapterMain = AddonsAdapterMain(
                arrayListOf(),
                CompactNumberFormatter(),
                HomeAddonAction(
                    HomePresenter(
                        homeView,
                        HomeRepository(
                            appComponentImpl.context,
                        )
                    )
                )
            )

            // Both recommended actions share one presenter
            val recommendedPresenter = HomePresenter(
                homeView,
                HomeRepository(
                    appComponentImpl.context,
                )
            )

            adapterRecommended = AddonsAdapterRecommended(
                arrayListOf(),
                CompactNumberFormatter(),
                RecommendedAction(recommendedPresenter),
                RecommendedFavoriteAction(recommendedPresenter)
            )

            adapterQuestions = QuestionsAdapter(
                arrayListOf()
            )

            // Returns from onCreateView itself, not just from the with block.
            return binding.root

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the main adapter in place before a section is chosen; when currentSection matches
        // none of 1 to 3, this adapter stays and this fragment sets no layout manager.
        setRecycler()
        setOnMenuClickListener()

        // Use cached addons when present, otherwise wait for them to be loaded
        if (AddonStorage.mainAddons.isEmpty()) {
            // The observer is tied to the view's lifecycle owner, not the fragment's, so it
            // follows the view's lifecycle.
            AddonsLoader.addons.observe(presenter.view.provideLifecycle(), AddonsObserver(presenter))
        } else {
            // The adapters are created anew in each onCreateView, so refilling them from storage
            // on every view creation adds no duplicates.
            for (addon in AddonStorage.mainAddons) {
                presenter.view.addAddonMain(addon)
            }
            presenter.view.showAddons()
            for (addon in AddonStorage.recommendedAddons) {
                presenter.view.addAddonRecommended(addon)
            }
            // showAddons runs a second time after the recommended list; it only sets visibilities,
            // so repeating it has no further effect.
            presenter.view.showAddons()
        }

        // The question and answer strings come from the repository's context.
        val context = presenter.repository.context
        // Built on every onViewCreated; adapterQuestions is new for each view, so the five entries
        // appear once, in order 1 to 5.
        val questions = listOf(
            Question(context.getString(R.string.question_1), context.getString(R.string.answer_1)),
            Question(context.getString(R.string.question_2), context.getString(R.string.answer_2)),
            Question(context.getString(R.string.question_3), context.getString(R.string.answer_3)),
            Question(context.getString(R.string.question_4), context.getString(R.string.answer_4)),
            Question(context.getString(R.string.question_5), context.getString(R.string.answer_5))
        )
        for (question in questions) {
            presenter.view.addQuestion(question)
        }

        // currentSection lives on HomePresenter's companion, so the chosen section survives this
        // fragment being recreated: 1 is recommended, 2 is home and 3 is FAQ.
        when (HomePresenter.currentSection) {
            1 -> {
                presenter.view.showRecommendedSection()
            }

            2 -> {
                presenter.view.showHomeSection()
            }

            3 -> {
                presenter.view.showFaqSection()
            }
        }
    }

    private fun setOnMenuClickListener() {
        // The section buttons do not switch sections directly; each passes an action object built
        // on the presenter to showInterstitial.
        binding.imageViewIconRecommended.setOnClickListener {
            App.adsController.showInterstitial(presenter.view.provideActivity(), RecommendedSectionAction(presenter))
        }

        binding.imageViewIconHome.setOnClickListener {
            App.adsController.showInterstitial(presenter.view.provideActivity(), HomeAction(presenter))
        }

        binding.imageViewIconFaq.setOnClickListener {
            App.adsController.showInterstitial(presenter.view.provideActivity(), FaqAction(presenter))
        }

        // This button skips the interstitial, and SubscriptionManager.isSubscribed alone picks the
        // destination.
        binding.imageViewSubscriptionControl.setOnClickListener {
            if (SubscriptionManager.isSubscribed) {
                presenter.view.provideNavController().navigate(R.id.subControlFragment)
            } else {
                presenter.view.provideNavController().navigate(R.id.subFragment)
            }
        }
    }

    override fun showAddons() {
        // This undoes showLoading: the progress bar is hidden but keeps its space, and the menu
        // card becomes visible again.
        binding.progressBarHome.visibility = View.INVISIBLE
        binding.recyclerViewAddonsHome.visibility = View.VISIBLE
        binding.cardViewMenuHolder.visibility = View.VISIBLE
    }

    /**
     * Each section method swaps the adapter, makes a new layout manager and sets the title. It
     * also marks exactly one of the three menu icons as active.
     */
    override fun showFaqSection() {
        binding.recyclerViewAddonsHome.adapter = adapterQuestions
        binding.recyclerViewAddonsHome.layoutManager = LinearLayoutManager(requireContext())

        binding.textViewHomeTitle.text = this.getString(R.string.faq)

        binding.imageViewIconRecommended.setImageResource(R.drawable.icon_recommended)
        binding.imageViewIconHome.setImageResource(R.drawable.icon_home)
        binding.imageViewIconFaq.setImageResource(R.drawable.icon_faq_active)
    }

    override fun showHomeSection() {
        binding.recyclerViewAddonsHome.adapter = adapterMain
        // With GRID_SPAN_COUNT at 3, the home section is the only one that uses a grid; the other
        // two sections use a vertical list.
        binding.recyclerViewAddonsHome.layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)

        binding.textViewHomeTitle.text = this.getString(R.string.main)

        binding.imageViewIconRecommended.setImageResource(R.drawable.icon_recommended)
        binding.imageViewIconHome.setImageResource(R.drawable.icon_home_active)
        binding.imageViewIconFaq.setImageResource(R.drawable.icon_faq)
    }

    override fun showLoading() {
        binding.progressBarHome.visibility = View.VISIBLE
        binding.recyclerViewAddonsHome.visibility = View.INVISIBLE
        // GONE removes the menu card from the layout, while the recycler stays INVISIBLE and keeps
        // its space.
        binding.cardViewMenuHolder.visibility = View.GONE
    }

    override fun showMessage(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Any rating change marks the app as rated, saves that, and closes the dialog. Only a rating
     * above 3.0 also starts a review request, so 3.5 or 4 stars start one and 3 stars does not.
     */
    override fun showRating() {
        val rateUsViewBinding = RateUsBinding.inflate(layoutInflater)
        val alertDialogBuilder =
            AlertDialog.Builder(requireContext()).setView(rateUsViewBinding.root)
        val dialog = alertDialogBuilder.create()

        rateUsViewBinding.ratingBarRateUs.setOnRatingBarChangeListener { _, rating, _ ->
            // Ratings above three stars lead to the store review flow
            if (rating > 3.0f) {
                val context: Context = presenter.view.provideActivity()
                val reviewManager = ReviewManagerFactory.create(context)
                // requestReviewFlow returns a task; ReviewFlowListener receives the manager, the
                // presenter and both store URIs, all built from this app's package name.
                val request = reviewManager.requestReviewFlow()
                val marketUri = Uri.parse("market://details?id=" + presenter.view.provideActivity().packageName)
                val webUri = Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + presenter.view.provideActivity().packageName
                )
                request.addOnCompleteListener(ReviewFlowListener(reviewManager, presenter, marketUri, webUri))
            }

            val activity = presenter.view.provideActivity()
            RateUsState.rated = true
            // Activity.getPreferences uses a preferences file tied to the activity class, so the
            // rateus flag is visible only through that activity's preferences.
            val editor = activity.getPreferences(Context.MODE_PRIVATE).edit()
            editor.putBoolean("rateus", RateUsState.rated)
            // apply() writes asynchronously, and the dialog is dismissed without waiting for the
            // write to finish.
            editor.apply()
            dialog.dismiss()
        }

        rateUsViewBinding.textViewClose.setOnClickListener {
            // Closing the dialog sets only the in-memory flag and writes nothing to preferences.
            RateUsState.rated = true
            dialog.cancel()
        }

        dialog.show()
    }

    override fun showRecommendedSection() {
        binding.recyclerViewAddonsHome.adapter = adapterRecommended
        binding.recyclerViewAddonsHome.layoutManager = LinearLayoutManager(requireContext())

        binding.textViewHomeTitle.text = this.getString(R.string.recommendations)

        binding.imageViewIconRecommended.setImageResource(R.drawable.icon_recommended_active)
        binding.imageViewIconHome.setImageResource(R.drawable.icon_home)
        binding.imageViewIconFaq.setImageResource(R.drawable.icon_faq)
    }

    private fun setRecycler() {
        binding.recyclerViewAddonsHome.adapter = adapterMain
    }

    override fun addAddonMain(addon: Addon) {
        // Called from onViewCreated with cached addons and through presenter.view from the
        // presenter side.
        adapterMain.add(addon)
    }

    override fun addAddonRecommended(addon: Addon) {
        adapterRecommended.add(addon)
    }

    override fun addQuestion(question: Question) {
        adapterQuestions.add(question)
    }

    /**
     * Public and late-initialised; onCreate assigns it, and onCreateView reads it.
     */
    lateinit var homeComponentBuilder: HomeComponentBuilder

    override fun provideContext(): Context {
        // requireContext and requireActivity throw IllegalStateException when the fragment is not
        // attached.
        return requireContext()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override fun provideLifecycle(): LifecycleOwner {
        // viewLifecycleOwner is only available while the view exists, between onCreateView and
        // onDestroyView; outside that window it throws.
        return viewLifecycleOwner
    }

    override fun provideNavController(): NavController {
        // findNavController throws if this fragment is not hosted by a NavHostFragment.
        return findNavController()
    }
}
