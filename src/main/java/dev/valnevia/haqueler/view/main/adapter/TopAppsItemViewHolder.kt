package dev.valnevia.haqueler.view.main.adapter

import android.view.View
import dev.valnevia.haqueler.databinding.ItemTopAppsBinding

/** One app of the top apps row. */
class TopAppsItemViewHolder(view: View) : BaseViewHolder(view) {
    val binding = ItemTopAppsBinding.bind(view)
}
