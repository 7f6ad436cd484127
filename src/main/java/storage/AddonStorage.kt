package storage

import model.Addon

/**
 * The addons of the last config that loaded, kept for the process so that a recreated home
 * screen shows them at once.
 */
object AddonStorage {
    val mainAddons = mutableListOf<Addon>()
    val recommendedAddons = mutableListOf<Addon>()
}
