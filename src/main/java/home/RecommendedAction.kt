package home

import app.addon.navigation.HomePresenter
import app.addon.navigation.OpenAddonAction
import dev.valnevia.haqueler.App
import model.Addon

/** A tap on a recommended addon: interstitial, then the addon screen. */
class RecommendedAction(private val presenter: HomePresenter) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        App.adsController.showInterstitial(presenter.view.provideActivity(), OpenAddonAction(addon, presenter))
    }
}
