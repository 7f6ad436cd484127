package dev.valnevia.haqueler.view.main.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common type of RecommendedAdapter's rows, which mix addon and top apps holders.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
