/*
 * Shows a flat list of TopApps entries, each with a name and a picture loaded through ImageLoader,
 * and calls onClick with the bound entry when its row is tapped. onCreateViewHolder inflates
 * item_top_apps for every row, and onBindViewHolder fills it by position from items.
 */
package dev.valnevia.haqueler.view.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dev.valnevia.haqueler.server.model.TopApps
import meep.games.shirts.R
import images.ImageLoader

class TopAppsAdapter (
    private val items: List<TopApps>,
    private val onClick: (app: TopApps) -> Unit = {}
) : RecyclerView.Adapter<TopAppsItemViewHolder>() {
    override fun onBindViewHolder(holder: TopAppsItemViewHolder, position: Int) {
        val app = items[position]
        with(holder) {
            binding.textView.text = app.name
            // An empty image string clears the picture a reused holder showed before.
            if (app.img.isNotEmpty()) {
                ImageLoader.get()
                    .load(app.img)
                    .fit()
                    .into(binding.imageView, null)
            } else {
                ImageLoader.get().loadEmpty().into(binding.imageView, null)
            }

            // The listener is replaced on every bind, so a recycled row reports the app it
            // currently shows, not one it showed before.
            binding.root.setOnClickListener {
                onClick.invoke(app)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAppsItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_top_apps, parent, false)
        return TopAppsItemViewHolder(view)
    }

    // One row per entry; an empty list shows nothing.
    override fun getItemCount(): Int = items.size
}
