/*
 * Shows Addon rows in a RecyclerView, with the row layout supplied by a subclass through
 * provideLayout. onCreateViewHolder inflates that layout and routes the holder's click callback to
 * onAddonClick. onBindViewHolder fills the title, likes counter, subscription overlay and first
 * image, all from the same items list. Rows are added through add, which appends to items and
 * notifies the adapter, so the list and the adapter stay in step.
 */
package dev.valnevia.haqueler.view.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import billing.SubscriptionManager
import format.NumberFormatter
import meep.games.shirts.R
import model.Addon
import images.ImageLoader
import types.LikesType

abstract class AddonsAdapter (
    private val items: MutableList<Addon>,
    private val numberFormatter: NumberFormatter,
    private val onAddonClick: (addon: Addon) -> Unit = {}
) : RecyclerView.Adapter<AddonsViewHolder>() {
    // Appends, then notifies the last position; with 3 items the new addon lands at index 3, and
    // itemCount - 1 after the append is also 3.
    fun add(addon: Addon) {
        items.add(addon)
        notifyItemInserted(itemCount - 1)
    }

    override fun onBindViewHolder(holder: AddonsViewHolder, position: Int) {
        val addon = items[position]

        with(holder) {
            binding.textViewAddonItemTitle.text = addon.title
            // 0: the likes counter is shown, 1: the likes holder is hidden
            val addonType = LikesType.kindOf(addon.type)
            when (addonType) {
                0 -> {
                    binding.cardViewAddonItemLikesHolder.visibility = View.VISIBLE
                    binding.textViewAddonItemLikes.text =
                        String.format(binding.root.context.getString(R.string.likes), numberFormatter.format(addon.likes))
                }
                1 -> {
                    binding.cardViewAddonItemLikesHolder.visibility = View.GONE
                }
            }

            // The overlay shows only when the addon requires a subscription and the user has none;
            // every branch sets the visibility, so a reused holder never keeps an earlier row's
            // overlay.
            if (addon.subscriptionRequired) {
                if (!SubscriptionManager.isSubscribed) {
                    binding.frameLayoutSubFragment.visibility = View.VISIBLE
                } else {
                    binding.frameLayoutSubFragment.visibility = View.GONE
                }
            } else {
                binding.frameLayoutSubFragment.visibility = View.GONE
            }

            // Only the first image is shown; with no images, loadEmpty still runs so a recycled
            // holder drops the picture it held.
            if (addon.images.isNotEmpty()) {
                ImageLoader.get()
                    .load(addon.images[0])
                    .fit()
                    .into(binding.imageViewAddonItemPicture, null)
            } else {
              ImageLoader.get().loadEmpty().into(binding.imageViewAddonItemPicture, null)
            }
        }
    }

    abstract fun provideLayout(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(provideLayout(), parent, false)
        // The callback's Int argument is used as an index into items when the click happens, so it
        // reads the list as it is at that moment.
        return AddonsViewHolder(view) {
            onAddonClick.invoke(items[it])
        }
    }

    // One row per addon, with no extra rows.
    override fun getItemCount(): Int = items.size
}
