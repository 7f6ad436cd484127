package dev.valnevia.haqueler.view.main.adapter

import android.view.View
import dev.valnevia.haqueler.databinding.InnerFragmentRecommendedBinding

/** The top apps row of the recommended list; its nested list holds the apps. */
class TopAppsViewHolder(view: View) : BaseViewHolder(view) {
    val binding = InnerFragmentRecommendedBinding.bind(view)
}
