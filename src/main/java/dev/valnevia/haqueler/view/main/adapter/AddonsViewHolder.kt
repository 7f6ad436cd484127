package dev.valnevia.haqueler.view.main.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dev.valnevia.haqueler.databinding.ItemAddonCommonBinding

/**
 * Addon row over either addon item layout (both carry the same ids and root type). A tap reports
 * the row's current adapter position to onClick.
 */
class AddonsViewHolder(view: View, onClick: (Int) -> Unit) : BaseViewHolder(view) {
    val binding = ItemAddonCommonBinding.bind(view)

    init {
        view.setOnClickListener {
            // NO_POSITION while the row is being removed or not yet laid out: nothing to report.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
