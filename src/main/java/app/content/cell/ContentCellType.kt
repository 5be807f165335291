/*
 * Maps each content model to a kind of list cell, and each kind does three jobs: it decides
 * whether two items are the same entry, it inflates the row with its view holder, and it pushes
 * model data into the binding. fromValue picks the kind from the model's runtime class,
 * createViewHolder builds the row, and bindItem fills it. bindItem casts both the binding and the
 * model, so it must get a binding from the same constant's createViewHolder and an item that
 * fromValue maps to that constant. The horizontal list kind reuses fromValue to size its nested
 * list.
 */
package app.content.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber as Log2
import app.content.model.BaseEpisodeContent
import app.content.model.Content
import app.content.model.Content2
import app.content.model.ContentEmpty
import app.content.model.ContentItem
import app.content.model.ContentList
import app.content.model.ImageContentBase
import app.content.model.LiveContent2
import app.content.model.LiveInfoBase
import app.content.model.MyListChannelContent
import app.content.model.JaltaTraContent
import app.content.model.SeriesTitleContent
import app.databinding.ItemChannelBinding
import app.databinding.ItemContentEmptyBinding
import app.databinding.ItemContentHorizontalListBinding
import app.databinding.ItemContentTitleBinding
import app.databinding.ItemEpisodeBinding
import app.databinding.ItemLiveBinding
import app.databinding.ItemLiveInfoBinding
import app.databinding.ItemMyListChannelBinding
import app.databinding.ItemPickBinding
import app.databinding.ItemSeriesTitleBinding
import com.braterio.smash.R
import com.braterio.smash.feature.common.widget.PeekingLinearLayoutManager
import com.braterio.smash.pref.UserPref

/**
 * layoutRes is the layout each kind inflates; CELL_TYPE_NONE inflates nothing and stores -1.
 */
enum class ContentCellType(
    val layoutRes: Int
) {

    CELL_TYPE_TITLE(R.layout.item_content_title) {
        // Title rows match on their text, so two titles with equal text count as one entry; any
        // pair that is not two ContentItems is never the same.
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            return if (oldItem is ContentItem && newItem is ContentItem) {
                oldItem.text == newItem.text
            } else {
                false
            }
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = ItemContentTitleBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val item = contentItem as ContentItem

            (binding as ItemContentTitleBinding).setViewModel(item)
        }
    },

    CELL_TYPE_CHANNEL(R.layout.item_channel) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Channels match on id, so a channel whose other fields changed but whose id stayed
            // the same is treated as the same row.
            return oldItem is Content && newItem is Content && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemChannelBinding.inflate(inflater, parent, false)
            // ChannelViewHolder adds the click wiring, so bindItem below only sets the item.
            return ChannelViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as Content

            (binding as ItemChannelBinding).setItem(content)
        }
    },

    CELL_TYPE_MY_LIST_CHANNEL(R.layout.item_my_list_channel) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Matches on id, but only when both sides are MyListChannelContent, so a plain Content
            // with the same id never matches.
            return oldItem is MyListChannelContent
                    && newItem is MyListChannelContent
                    && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemMyListChannelBinding.inflate(inflater, parent, false)
            return BindableContentViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as MyListChannelContent

            (binding as ItemMyListChannelBinding).let {
                it.setItem(content)
                // The navigation listener is built from the item at bind time, so each rebind
                // replaces the previous listener with one for the new item.
                it.cardView.setOnClickListener(ChannelNavigationClickListener(content))
            }
        }
    },

    CELL_TYPE_SERIES_TITLE(R.layout.item_series_title) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            return oldItem is SeriesTitleContent
                    && newItem is SeriesTitleContent
                    && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSeriesTitleBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as SeriesTitleContent

            (binding as ItemSeriesTitleBinding).setItem(content)
        }
    },

    CELL_TYPE_LIVE_INFO(R.layout.item_live_info) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Live info rows match on id, and only when both sides are LiveInfoBase.
            return oldItem is LiveInfoBase
                    && newItem is LiveInfoBase
                    && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLiveInfoBinding.inflate(inflater, parent, false)
            return BindableContentViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as LiveInfoBase

            (binding as ItemLiveInfoBinding).let {
                it.setItem(content)
                it.cardView.setOnClickListener(LiveInfoClickListener(content))
            }
        }
    },

    CELL_TYPE_EPISODE(R.layout.item_episode) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            return oldItem is BaseEpisodeContent
                    && newItem is BaseEpisodeContent
                    && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemEpisodeBinding.inflate(inflater, parent, false)
            // EpisodeViewHolder handles the tap on the row; bindItem only sets the summary and the
            // selected flag.
            return EpisodeViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as BaseEpisodeContent

            (binding as ItemEpisodeBinding).let {
                it.setSummary(content)
                // Selected is true for members who are not paid. UserPref is read on every bind,
                // so a membership change shows only after the row is bound again.
                it.setSelected(!UserPref.instance.isPaidMember)
            }
        }
    },

    CELL_TYPE_LIVE(R.layout.item_live) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Live rows compare liveId, not id.
            return oldItem is LiveContent2
                    && newItem is LiveContent2
                    && oldItem.liveId == newItem.liveId
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemLiveBinding.inflate(inflater, parent, false)
            return LiveViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as LiveContent2

            (binding as ItemLiveBinding).let {
                it.setStatus(content)
                // Same paid-member check as the episode row: the flag is true for non-paid members
                // and is only refreshed when the row is bound again.
                it.setLiveFlag(!UserPref.instance.isPaidMember)
            }
        }
    },

    CELL_TYPE_PICK(R.layout.item_pick) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Every pick subtype shares this kind, so a PickContent and a JaltaTraContent with the
            // same id count as the same entry.
            return oldItem is ImageContentBase
                    && newItem is ImageContentBase
                    && oldItem.id == newItem.id
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemPickBinding.inflate(inflater, parent, false)
            return PickViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as ImageContentBase

            (binding as ItemPickBinding).let {
                it.setItem(content)

                // Only posted picks get a caption; other pick types have the caption cleared.
                if (content is JaltaTraContent) {
                    it.setCaption(it.root.context.getString(R.string.L_PICK_POSTED))
                } else {
                    it.setCaption(null)
                }
            }
        }
    },

    CELL_TYPE_HORIZONTAL_LIST(R.layout.item_content_horizontal_list) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Any two horizontal list rows count as the same entry whatever their contents; new
            // items reach the nested list only when bindItem runs again.
            return true
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemContentHorizontalListBinding.inflate(inflater, parent, false)
            return HorizontalListViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val listContent = contentItem as ContentList

            // An explicit spanCount wins. Without one, the first item decides: a list that opens
            // with a Content (a channel row) gets 1, and a list that opens with an episode gets 2.
            // With no spanCount and an empty items list, first() throws NoSuchElementException.
            var spanCount = listContent.spanCount ?: run {
                val firstContent = listContent.items.first()

                // without an explicit span count, it follows the type of the first item
                when (ContentCellType.fromValue(firstContent)) {
                    // Title, channel, live info and empty rows use one span; every other kind,
                    // including CELL_TYPE_NONE and a nested list, uses two.
                    CELL_TYPE_TITLE, CELL_TYPE_CHANNEL, CELL_TYPE_LIVE_INFO, CELL_TYPE_CONTENT_EMPTY -> {
                        1
                    }
                    else -> 2
                }
            }

            (binding as ItemContentHorizontalListBinding).recyclerView.let {
                // The nested adapter is the one that HorizontalListViewHolder.bindListeners
                // installs; if this runs before that, the adapter is null and the cast below
                // throws.
                val context = binding.root.context

                // peekCount grows with the span count: 1 span gives 4 and 2 spans give 5. A new
                // layout manager replaces the old one on every bind.
                it.layoutManager = PeekingLinearLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL).apply {
                    peekCount = 3 + spanCount
                }

                (it.adapter as ContentRecyclerViewListAdapter).submitItems(listContent.items)
            }
        }
    },

    CELL_TYPE_CONTENT_EMPTY(R.layout.item_content_empty) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            // Empty placeholders match on their text, and only when both sides are ContentEmpty.
            return oldItem is ContentEmpty
                    && newItem is ContentEmpty
                    && oldItem.text == newItem.text
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemContentEmptyBinding.inflate(inflater, parent, false)
            return BindingViewHolder(binding)
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            val content = contentItem as ContentEmpty

            (binding as ItemContentEmptyBinding).setText(content.text)
        }
    },

    /**
     * Fallback for models that fromValue does not recognise: it has no layout, it wraps a bare
     * View with nothing to bind, and it treats every pair as the same item.
     */
    CELL_TYPE_NONE(-1) {
        override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
            return true
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return SimpleContentViewHolder(View(parent.context))
        }

        override fun bindItem(binding: ViewDataBinding, contentItem: Content2) {
            // no-op
        }

    };

    /**
     * Takes any two models. Every kind except the horizontal list and none kinds checks both types
     * before comparing keys, and returns false when the types differ.
     */
    abstract fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    /**
     * Casts the binding and the model without checking them first, so a mismatched pair throws
     * ClassCastException.
     */
    abstract fun bindItem(binding: ViewDataBinding, contentItem: Content2)

    companion object {
        // Branches are tested in order and the first class that matches wins, so a model that is
        // both a ContentItem and a Content becomes a title row; reordering the branches changes
        // which cell such a model gets. An unknown model is logged and gets CELL_TYPE_NONE instead
        // of throwing.
        fun fromValue(item: Content2): ContentCellType {
            return when (item) {
                is ContentItem -> {
                    CELL_TYPE_TITLE
                }
                is Content -> {
                    CELL_TYPE_CHANNEL
                }
                is MyListChannelContent -> {
                    CELL_TYPE_MY_LIST_CHANNEL
                }
                is SeriesTitleContent -> {
                    CELL_TYPE_SERIES_TITLE
                }
                is LiveInfoBase -> {
                    CELL_TYPE_LIVE_INFO
                }
                is BaseEpisodeContent -> {
                    CELL_TYPE_EPISODE
                }
                is LiveContent2 -> {
                    CELL_TYPE_LIVE
                }
                is ImageContentBase -> {
                    CELL_TYPE_PICK
                }
                is ContentList -> {
                    CELL_TYPE_HORIZONTAL_LIST
                }
                is ContentEmpty -> {
                    CELL_TYPE_CONTENT_EMPTY
                }
                else -> {
                    Log2.e("ContentViewType is not found.")
                    CELL_TYPE_NONE
                }
            }
        }
    }
}
