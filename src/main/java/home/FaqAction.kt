package home

import app.addon.navigation.HomePresenter

/** After the interstitial: the FAQ section (3). */
class FaqAction(private val presenter: HomePresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        HomePresenter.currentSection = 3
        presenter.view.showFaqSection()
    }
}
