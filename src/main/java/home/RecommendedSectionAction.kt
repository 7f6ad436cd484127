/*
 * Runs as an interstitial's end callback: it records section 1 in HomePresenter's class-level
 * currentSection, then asks the view to show it.
 */
package home

import app.addon.navigation.HomePresenter

/** After the interstitial: the recommended section (1). */
class RecommendedSectionAction(private val presenter: HomePresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        HomePresenter.currentSection = 1
        presenter.view.showRecommendedSection()
    }
}
