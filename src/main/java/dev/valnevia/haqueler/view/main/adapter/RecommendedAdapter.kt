/*
 * Lists addons and, for users without a subscription, adds one extra row at position 1 that hosts
 * a nested list of top apps. getItemCount, getItemViewType and itemIndex each read
 * SubscriptionManager.isSubscribed to decide whether that row exists and to map adapter positions
 * back to indices in items. onCreateViewHolder builds an AddonsViewHolder or a TopAppsViewHolder
 * by view type, and onBindViewHolder casts back to the matching type. The nested TopAppsAdapter is
 * built on the first top apps bind and reused afterwards. Because the flag is read on every call,
 * a change in it alters the count and positions the adapter reports.
 */
package dev.valnevia.haqueler.view.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import billing.SubscriptionManager
import dev.valnevia.haqueler.server.model.TopApps
import format.NumberFormatter
import meep.games.shirts.R
import model.Addon
import images.ImageLoader
import repository.TopAppsRepository
import types.LikesType

abstract class RecommendedAdapter (
    private val items: MutableList<Addon>,
    private val numberFormatter: NumberFormatter,
    private val onAddonClick: (addon: Addon) -> Unit = {},
    private val onTopAppsClick: (app: TopApps) -> Unit = {}
) : RecyclerView.Adapter<BaseViewHolder>() {
    // Cached nested adapter; it stays null until the first top apps row is bound.
    private var topAppsAdapter: TopAppsAdapter? = null
    // Creates the adapter from TopAppsRepository.topApps as it is on the first call; later calls
    // return the same instance and its click handler.
    private fun getTopAppsAdapter(): TopAppsAdapter {
        if (topAppsAdapter == null) {
            topAppsAdapter = TopAppsAdapter(TopAppsRepository.topApps) {
                onTopAppsClick.invoke(it)
            }
        }
        return topAppsAdapter!!
    }
    // Example without a subscription: adding a third addon gives itemCount 4 and notifies position
    // 3, which itemIndex maps back to index 2.
    fun add(addon: Addon) {
        items.add(addon)
        // The first addon goes in at position 0, ahead of the top apps row; later ones at the end.
        notifyItemInserted(if (items.size == 1) 0 else itemCount - 1)
    }

    // Without a subscription the top apps row takes position 1, so addons from there on sit one
    // position after their index.
    private fun itemIndex(position: Int): Int =
        if (!SubscriptionManager.isSubscribed && position > 1) position - 1 else position

    // Without a subscription, position 1 (or an empty list) shows the top apps row
    override fun getItemViewType(position: Int): Int {
        // With 5 items and no subscription, positions 0, 2, 3, 4 and 5 are addon rows and position
        // 1 is the top apps row; getItemCount is then items.size + 1.
        return if ((items.isEmpty()) || (position == 1)) {
            // Subscribed users have no top apps row, so position 1 is an ordinary addon then; with
            // an empty list and no subscription, itemCount is 1 and position 0 is the top apps
            // row.
            if (SubscriptionManager.isSubscribed) VIEW_TYPE_ADDON else VIEW_TYPE_TOP_APPS
        } else {
            VIEW_TYPE_ADDON
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The type is recomputed from the position, so the cast below holds only while the
        // subscription state matches the state used when onCreateViewHolder built this holder.
        val type = getItemViewType(position)
        if (type == VIEW_TYPE_ADDON) {
            bindAddon(holder as AddonsViewHolder, position)
        } else {
            bindTopApps(holder as TopAppsViewHolder)
        }
    }

    private fun bindAddon(holder: AddonsViewHolder, position: Int) {
        // Unsubscribed, position 0 maps to index 0 and position 2 to index 1; position 1 never
        // reaches here then, since it is the top apps row.
        val addon = items[itemIndex(position)]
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

            // Same overlay rule as the plain addon rows, and every branch sets the visibility.
            if (addon.subscriptionRequired) {
                if (!SubscriptionManager.isSubscribed) {
                    binding.frameLayoutSubFragment.visibility = View.VISIBLE
                } else {
                    binding.frameLayoutSubFragment.visibility = View.GONE
                }
            } else {
                binding.frameLayoutSubFragment.visibility = View.GONE
            }

            // The first image is loaded, or loadEmpty runs to clear what a recycled holder showed.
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

    private fun bindTopApps(holder: TopAppsViewHolder) {
        with(holder) {
            // Every bind attaches the same cached adapter to this holder's inner list.
            binding.recyclerView.adapter = getTopAppsAdapter()
        }
    }

    abstract fun provideLayout(): Int
    abstract fun provideTopAppsLayout(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View
        return if (viewType == VIEW_TYPE_ADDON) {
            view = LayoutInflater.from(parent.context).inflate(provideLayout(), parent, false)
            AddonsViewHolder(view) {
                // The clicked position goes through itemIndex at click time, so the top apps row
                // offset is removed before items is read.
                onAddonClick.invoke(items[itemIndex(it)])
            }
        } else {
            view = LayoutInflater.from(parent.context).inflate(provideTopAppsLayout(), parent, false)
            TopAppsViewHolder(view)
        }
    }

    // One extra row only without a subscription: 5 addons give 6 rows unsubscribed and 5
    // subscribed.
    override fun getItemCount(): Int = items.size + if (SubscriptionManager.isSubscribed) 0 else 1

    companion object {
        /**
         * Distinct values let onCreateViewHolder and onBindViewHolder agree on which holder class
         * a row uses.
         */
        private const val VIEW_TYPE_ADDON = 1
        private const val VIEW_TYPE_TOP_APPS = 2
    }
}
