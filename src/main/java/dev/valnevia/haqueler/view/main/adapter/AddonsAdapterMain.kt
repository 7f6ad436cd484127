/*
 * Reuses the addon binding of AddonsAdapter with the item_addon_common row layout, passing its
 * list, formatter and click handler straight to the base class.
 */
package dev.valnevia.haqueler.view.main.adapter

import format.NumberFormatter
import meep.games.shirts.R
import model.Addon

class AddonsAdapterMain (
    items: MutableList<Addon>,
    numberFormatter: NumberFormatter,
    onAddonClick: (addon: Addon) -> Unit = {}
) : AddonsAdapter(items, numberFormatter, onAddonClick) {
    override fun provideLayout(): Int = R.layout.item_addon_common
}
