/*
 * Shows a subscription offer screen that observes product details, fills the offer and disclaimer
 * text from them, and either starts a purchase or leaves for the home screen. The view binding is
 * valid only between onCreateView and onDestroyView. Back presses and a null details value both
 * lead to navToHomeFragment, which removes this screen before navigating home. Companion functions
 * act on a passed fragment and reach its private members to buy or skip. Skipping calls the ads
 * controller first and blocks repeated taps until its callback runs.
 */
package dev.valnevia.haqueler.view.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import listener.PlayNewClickListener
import format.PeriodFormatter
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.databinding.FragmentSubBinding
import listener.SubClickListener
import meep.games.shirts.R
import billing.SubscriptionManager

class SubFragment : Fragment() {
    private var _fragmentSubBinding: FragmentSubBinding? = null
    /**
     * Non-null view of the binding; throws if read before onCreateView or after onDestroyView.
     */
    private val fragmentSubBinding get() = _fragmentSubBinding!!
    /**
     * Latest details from the observer. It stays null until the first non-null value, and
     * launchBillingFlow and setData do nothing while it is null.
     */
    private var skuDetails: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentSubBinding = FragmentSubBinding.inflate(layoutInflater)
        // Tying the callback to viewLifecycleOwner removes it with the view, so a recreated view
        // registers its own callback and the old one is dropped.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navToHomeFragment()
                }
            })
        return fragmentSubBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; the getter throws after this.
        _fragmentSubBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = getString(R.string.app_name)
        fragmentSubBinding.textViewSubName.text = getString(R.string.sub_name, appName)

        // A null value means there is nothing to offer, so the user is sent home instead of seeing
        // blank text. Observing with viewLifecycleOwner stops updates after the view is destroyed.
        SubscriptionManager.skuDetailsFor(requireContext()).observe(viewLifecycleOwner) {
            if (it == null) navToHomeFragment()
            else {
                skuDetails = it
                setData()
            }
        }
        fragmentSubBinding.textViewSkip.setOnClickListener(SubClickListener(this, 1))
        fragmentSubBinding.buttonPlayNew.setOnClickListener(PlayNewClickListener(this, 1))
    }

    /**
     * Set while an interstitial request is pending; it is cleared only in the ad callback.
     */
    private var skipBtnClicked = false

    private fun launchBillingFlow() {
        val skuDetails = skuDetails ?: return
        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // When billingClient is null, the safe call skips the launch without any message.
        SubscriptionManager.billingClient?.launchBillingFlow(requireActivity(), purchaseParams)
            ?.responseCode
    }

    private fun navToHomeFragment() {
        // The inclusive pop removes subFragment itself, so pressing back from home does not return
        // here.
        findNavController().popBackStack(R.id.subFragment, true)
        findNavController().navigate(R.id.homeFragment)
    }

    private fun setData() {
        skuDetails ?: return
        fragmentSubBinding.textViewNewContent.text =
            getString(R.string.new_content, getString(R.string.content_type))
        // The template takes three arguments in order: the formatted trial period, the price and
        // the formatted plan period. The trial is formatted with false and the plan with true.
        fragmentSubBinding.textViewDisclaimer.text = getString(
            R.string.disclaimer,
            PeriodFormatter.format(skuDetails!!.freeTrialPeriod, requireContext(), false),
            skuDetails!!.price,
            PeriodFormatter.format(skuDetails!!.subscriptionPeriod, requireContext(), true)
        )
    }

    companion object {
        @JvmStatic
        fun onPlayNewClicked(fragment: SubFragment, view: View) {
            // A user who is already subscribed goes home instead of being offered a purchase.
            if (SubscriptionManager.isSubscribed)
                fragment.navToHomeFragment()
            else fragment.launchBillingFlow()
        }

        @JvmStatic
        fun onSkipClicked(fragment: SubFragment, view: View) {
            // A second tap before the callback returns here; the flag is cleared just before
            // navigating.
            if (fragment.skipBtnClicked) return
            fragment.skipBtnClicked = true
            App.adsController
                .showInterstitial(fragment.requireActivity()){
                    fragment.skipBtnClicked = false
                    fragment.navToHomeFragment()
                }
        }
    }
}
