/*
 * Runs after the startup interstitial, cancels pending timer work, then navigates home or to
 * subscriptions.
 */
package startup

import androidx.fragment.app.Fragment

import meep.games.shirts.R

import billing.SubscriptionManager

class NavigationCallback(private val presenter: StartPresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        presenter.progressTimer.handler.removeCallbacksAndMessages(null)

        if (SubscriptionManager.isSubscribed) {
            presenter.view.provideNavController().navigate(R.id.homeFragment)
            return
        }

        // Navigation is skipped once the fragment is detached.
        if ((presenter.view as Fragment).isAdded)
            presenter.view.provideNavController().navigate(R.id.subFragment)
    }
}
