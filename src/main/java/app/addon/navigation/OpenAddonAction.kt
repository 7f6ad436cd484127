/*
 * Records the addon in AddonSelection before navigating to the addon screen, which reads that
 * selection when its view is created.
 */
package app.addon.navigation

import meep.games.shirts.R
import model.Addon
import repository.AddonSelection

class OpenAddonAction(val addon: Addon,
                       val presenter: HomePresenter
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        AddonSelection.selectedAddon = addon
        presenter.view.provideNavController().navigate(R.id.addonFragment)
    }
}
