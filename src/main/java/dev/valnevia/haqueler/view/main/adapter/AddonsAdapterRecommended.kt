/*
 * Supplies the two layouts RecommendedAdapter inflates: item_addon_recommended for addon rows and
 * inner_fragment_recommended for the row hosting the nested top apps list, whose clicks reach
 * onTopAppsClick.
 */
package dev.valnevia.haqueler.view.main.adapter

import dev.valnevia.haqueler.server.model.TopApps
import format.NumberFormatter
import meep.games.shirts.R
import model.Addon

class AddonsAdapterRecommended (
    items: MutableList<Addon>,
    numberFormatter: NumberFormatter,
    onAddonClick: (addon: Addon) -> Unit = {},
    onTopAppsClick: (app: TopApps) -> Unit = {}
) : RecommendedAdapter(items, numberFormatter, onAddonClick, onTopAppsClick) {
    override fun provideLayout(): Int = R.layout.item_addon_recommended

    override fun provideTopAppsLayout(): Int = R.layout.inner_fragment_recommended
}
