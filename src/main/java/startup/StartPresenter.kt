/*
 * Drives the startup screen. It sends a request to a link read from resources, then runs a
 * progress timer of random length. When the timer ends, it enables ads only for non-subscribers
 * and shows an interstitial that hands off to NavigationCallback. It also loads the saved rate-us
 * flag.
 */
package startup

import android.content.Context
import android.util.Base64

import util.StringDecoder

import dev.valnevia.haqueler.App

import meep.games.shirts.R

import network.LinkRequest
import network.RequestQueues

import util.RateUsState

import billing.SubscriptionManager

import timer.ProgressTimer

class StartPresenter(val view: MainView, val progressTimer: ProgressTimer) {
    fun startApp() {

        // The duration is random, from 4500 to 5500 ms inclusive, and the same value serves as the
        // interstitial timeout.
        val time = (4500L..5500L).random()

        val context = view.provideActivity()
        // The resource string is URL-safe Base64-decoded, read as UTF-8, and passed to
        // StringDecoder with 3 before use.
        val link = StringDecoder.decode(
            String(
                Base64.decode(
                    context.getString(R.string.top_apps_link),
                    Base64.URL_SAFE
                ), Charsets.UTF_8
            ), 3
        )
        RequestQueues.get(context).add(LinkRequest(link))

        progressTimer.start(
            time,
            { progress -> view.updateProgress(progress) },
            {
                App.adsController.setAdsEnabled(!SubscriptionManager.isSubscribed)
                App.adsController.showInterstitial(
                    activity = view.provideActivity(),
                    timeoutMills = time,
                    callback = NavigationCallback(this)
                )
            }
        )

        val mainContext = view.provideActivity()
        // Reads the activity's own preferences, giving false when the "rateus" key is missing.
        RateUsState.rated = mainContext.getPreferences(Context.MODE_PRIVATE).getBoolean("rateus", false)
    }
}
