package repository

import model.Addon

object AddonSelection {
    /**
     * Set by whoever opens the addon screen; stays null until then.
     */
    var selectedAddon: Addon? = null
}
