package home

import app.addon.navigation.HomePresenter
import util.RateUsState

/** After the interstitial: the home grid (2), and the rating dialog while the user has not rated. */
class HomeAction(private val presenter: HomePresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        HomePresenter.currentSection = 2
        presenter.view.showHomeSection()
        if (!RateUsState.rated) presenter.view.showRating()
    }
}
