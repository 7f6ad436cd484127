/*
 * Shows a subscription management screen with the trial, price and plan taken from the shared
 * product details LiveData. It also offers a deactivate link that opens a dialog leading to the
 * store's subscriptions page for this product and app package. Unlike the offer screen, a null
 * value is stored but leaves the existing text in place. The skip control calls the ads controller
 * and pops the back stack in its callback. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package dev.valnevia.haqueler.view.subcontrol

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.SkuDetails
import format.PeriodFormatter
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.databinding.DeactivateSubscriptionBinding
import dev.valnevia.haqueler.databinding.FragmentSubControlBinding
import listener.SubControlClickListener
import meep.games.shirts.R
import billing.SubscriptionManager

class SubControlFragment : Fragment() {
    private var _fragmentSubControlBinding: FragmentSubControlBinding? = null
    private val fragmentSubControlBinding get() = _fragmentSubControlBinding!!
    private var skuDetails: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentSubControlBinding = FragmentSubControlBinding.inflate(layoutInflater)
        // Registered after the binding is assigned, because setData writes into it. A null value
        // is stored and makes setData return early, so earlier text remains.
        SubscriptionManager.skuDetailsLiveData.observe(viewLifecycleOwner) {
            skuDetails = it
            setData()
        }
        return fragmentSubControlBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _fragmentSubControlBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = getString(R.string.app_name)
        fragmentSubControlBinding.textViewSubName.text = getString(R.string.sub_name, appName)
        // Leaving the screen waits for the interstitial callback.
        fragmentSubControlBinding.textViewSkip.setOnClickListener {
            App.adsController
                .showInterstitial(requireActivity()){
                    findNavController().popBackStack()
                }
        }
    }

    private fun setData() {
        skuDetails ?: return
        fragmentSubControlBinding.apply {
            textViewSubControlParameter1.text = getString(
                R.string.subscription_free,
                PeriodFormatter.format(skuDetails!!.freeTrialPeriod, requireContext(), false)
            )
            textViewSubControlParameter2.text = getString(
                R.string.subscription_paid,
                skuDetails!!.price
            )
            textViewSubControlParameter3.text = getString(
                R.string.subscription_plan,
                PeriodFormatter.format(skuDetails!!.subscriptionPeriod, requireContext(), true)
            )
            // The deactivate listener is attached only here, so the link does nothing until
            // details arrive. Each later update replaces it.
            textViewDeactivateSubscription.setOnClickListener(
                SubControlClickListener(this@SubControlFragment, 2)
            )
        }
    }

    /**
     * Base of the store subscriptions URL; the product id and then the package name are appended
     * as query values.
     */
    private val marketUrl = "https://play.google.com/store/account/subscriptions?sku="
    private fun showDeactivateSubscriptionAlert() {
        val bind = DeactivateSubscriptionBinding.inflate(layoutInflater)
        val packageName = requireActivity().packageName
        // Dialog built from a custom view; both of its buttons cancel it.
        val alert = AlertDialog.Builder(requireContext())
            .setView(bind.root)
            .create()
        bind.textViewContinue.setOnClickListener {
            // The dialog is cancelled before the store opens, so it is not still showing on
            // return.
            alert.cancel()
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(marketUrl + skuDetails!!.sku + "&package=" + packageName)
                )
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app can open the subscriptions page
            }
        }
        bind.textViewClose.setOnClickListener { alert.cancel() }
        alert.show()
    }

    companion object {
        @JvmStatic
        fun onDeactivateClicked(fragment: SubControlFragment, view: View) {
            // Takes the fragment as a parameter so the private dialog method can be reached from
            // outside the instance.
            fragment.showDeactivateSubscriptionAlert()
        }
    }

}
