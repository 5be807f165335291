/*
 * Shows a mixed list of Content2 items in a RecyclerView. It picks one ContentCellType per item by
 * the item's runtime class and uses that type's layout resource id as the view type. The same
 * class-to-type mapping runs in getItemViewType, onBindViewHolder and the diff callback, and
 * onCreateViewHolder turns the view type back into a cell type. Binding goes through the cell type
 * first, then through optional holder hooks that receive the listeners stored by setItemListener
 * and setDecoration. Holders with nested horizontal lists save their scroll offset per position
 * when recycled and get it back when bound again.
 */
package app.content.cell

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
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
import app.content.model.SeriesTitleContent
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import timber.log.Timber

internal class ContentAdapter :
    ListAdapter<Content2, RecyclerView.ViewHolder>(diffCallback),
    ContentListView{

        /**
         * Stored by setItemListener and cleared on detach; while null, onBindViewHolder skips
         * bindContent.
         */
        private var contentActionListener : ContentRecyclerView.OnContentActionListener? = null
        /**
         * Set by setDecoration; while null, bindCountdown is never called.
         */
        private var countdownFinishListener : CompletionListener? = null
        /**
         * Scroll offsets of nested lists keyed by layout position, filled in onViewRecycled and
         * read in onBindViewHolder. Keys are positions, not item identities, so after items move
         * an offset stays with the slot.
         */
        private val scrollStates = mutableMapOf<Int, Int>()

    override fun setItemListener(onContentActionListener: ContentRecyclerView.OnContentActionListener) {
        this.contentActionListener = onContentActionListener
    }

    /**
     * Builds a new pool on each call, capping each cell layout at 60 spare views. The keys are
     * layout ids because getItemViewType returns layoutRes as the view type. onCreateViewHolder
     * calls this once per nested holder, so each nested list receives its own pool.
     */
    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        val pool = RecyclerView.RecycledViewPool()
        ContentCellType.values().map { it.layoutRes }.forEach { layoutId ->
            pool.setMaxRecycledViews(layoutId, 60)
        }
        return pool
    }

    /**
     * ListAdapter diffs the new list against the current one on a background thread using
     * diffCallback, then dispatches the changes.
     */
    override fun submitItems(items: List<Content2>){
        submitList(items)
    }

    override fun setDecoration(onCountdownFinishListener: CompletionListener){
        this.countdownFinishListener = onCountdownFinishListener
    }

    /**
     * The first matching branch wins, so an item whose class fits several of these types takes the
     * earlier one. This order has to match the one in onBindViewHolder and diffCallback, or a
     * holder could be bound by a different cell type than the one that created it.
     */
    override fun getItemViewType(position: Int): Int {
        val cellType = when (getItem(position)) {
            is ContentItem -> ContentCellType.CELL_TYPE_TITLE
            is Content -> ContentCellType.CELL_TYPE_CHANNEL
            is MyListChannelContent -> ContentCellType.CELL_TYPE_MY_LIST_CHANNEL
            is SeriesTitleContent -> ContentCellType.CELL_TYPE_SERIES_TITLE
            is LiveInfoBase -> ContentCellType.CELL_TYPE_LIVE_INFO
            is BaseEpisodeContent -> ContentCellType.CELL_TYPE_EPISODE
            is LiveContent2 -> ContentCellType.CELL_TYPE_LIVE
            is ImageContentBase -> ContentCellType.CELL_TYPE_PICK
            is ContentList -> ContentCellType.CELL_TYPE_HORIZONTAL_LIST
            is ContentEmpty -> ContentCellType.CELL_TYPE_CONTENT_EMPTY
            else -> {
                // Unknown item classes are logged and shown with CELL_TYPE_NONE rather than
                // failing.
                Timber.e("ContentViewType is not found.")
                ContentCellType.CELL_TYPE_NONE
            }
        }
        // The layout resource id doubles as the view type, which onCreateViewHolder maps back to a
        // cell type.
        return cellType.layoutRes
    }

    /**
     * Binds in a fixed order: the cell type's bindItem, then the action listener, then the
     * countdown listener, and last the saved scroll offset for nested lists.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cellType = when (getItem(position)) {
            is ContentItem -> ContentCellType.CELL_TYPE_TITLE
            is Content -> ContentCellType.CELL_TYPE_CHANNEL
            is MyListChannelContent -> ContentCellType.CELL_TYPE_MY_LIST_CHANNEL
            is SeriesTitleContent -> ContentCellType.CELL_TYPE_SERIES_TITLE
            is LiveInfoBase -> ContentCellType.CELL_TYPE_LIVE_INFO
            is BaseEpisodeContent -> ContentCellType.CELL_TYPE_EPISODE
            is LiveContent2 -> ContentCellType.CELL_TYPE_LIVE
            is ImageContentBase -> ContentCellType.CELL_TYPE_PICK
            is ContentList -> ContentCellType.CELL_TYPE_HORIZONTAL_LIST
            is ContentEmpty -> ContentCellType.CELL_TYPE_CONTENT_EMPTY
            else -> {
                Timber.e("ContentViewType is not found.")
                ContentCellType.CELL_TYPE_NONE
            }
        }
        // Holders that are not a BindingViewHolder, such as SimpleContentViewHolder, are left
        // untouched.
        if (holder is BindingViewHolder) {
            cellType.bindItem(holder.binding, getItem(position))
            if (holder is BindableContentViewHolder) {
                contentActionListener?.let {
                    holder.bindContent(holder.binding, getItem(position), it)
                }
                countdownFinishListener?.let {
                    holder.bindCountdown(holder.binding, it)
                }
            }
            if(holder is NestedListViewHolder) {
                // A row that was never recycled has no entry and starts at offset 0. For example,
                // a row at position 3 recycled at offset 240 gets 240 back when position 3 is
                // bound again.
                val scrollOffset = scrollStates[holder.layoutPosition] ?: 0
                holder.restoreScrollOffset(scrollOffset)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // first throws NoSuchElementException if no cell type has this layout id. If two cell
        // types shared a layout id, the earlier one in values() would always build the holder.
        return ContentCellType.values().first { it.layoutRes == viewType }
            .createViewHolder(parent)
            .also {
                if (it is NestedListViewHolder) {
                    it.getNestedRecyclerView().setRecycledViewPool(getRecycledViewPool())
                    // Listeners are handed over only at creation, so setItemListener and
                    // setDecoration need to run before rows are created if nested lists are to
                    // receive them.
                    it.bindListeners(contentActionListener, countdownFinishListener)
                }
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops the listener reference so the adapter no longer holds it once detached.
        contentActionListener = null
        releaseNestedRecyclerViews(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NestedListViewHolder) {
            // Saved before the holder is reused for another position, which is what lets
            // onBindViewHolder restore it later.
            scrollStates[holder.layoutPosition] = holder.getScrollOffset()
        }
    }

    private fun releaseNestedRecyclerViews(recyclerView: RecyclerView) {
        val viewCount = recyclerView.childCount
        repeat(viewCount) { index ->
            val child: View = recyclerView.getChildAt(index)
            when (val holder: RecyclerView.ViewHolder = recyclerView.getChildViewHolder(child)) {
                is NestedListViewHolder -> {
                    releaseNestedRecyclerViews(holder.getNestedRecyclerView())
                }
            }
        }
    }

    companion object {
        /**
         * Chooses the cell type from the old item's class alone and lets that type decide
         * identity, so the new item may be of any class.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Content2>() {
            override fun areItemsTheSame(oldItem: Content2, newItem: Content2): Boolean {
                return when(oldItem) {
                    is ContentItem -> {
                        val ct = ContentCellType.CELL_TYPE_TITLE
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is Content -> {
                        val ct = ContentCellType.CELL_TYPE_CHANNEL
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is MyListChannelContent -> {
                        val ct = ContentCellType.CELL_TYPE_MY_LIST_CHANNEL
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is SeriesTitleContent -> {
                        val ct = ContentCellType.CELL_TYPE_SERIES_TITLE
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is LiveInfoBase -> {
                        val ct = ContentCellType.CELL_TYPE_LIVE_INFO
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is BaseEpisodeContent -> {
                        val ct = ContentCellType.CELL_TYPE_EPISODE
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is LiveContent2 -> {
                        val ct = ContentCellType.CELL_TYPE_LIVE
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is ImageContentBase -> {
                        val ct = ContentCellType.CELL_TYPE_PICK
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is ContentList -> {
                        val ct = ContentCellType.CELL_TYPE_HORIZONTAL_LIST
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    is ContentEmpty -> {
                        val ct = ContentCellType.CELL_TYPE_CONTENT_EMPTY
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                    else -> {
                        Timber.e("ContentViewType is not found.")
                        val ct = ContentCellType.CELL_TYPE_NONE
                        ct.areItemsTheSame(oldItem, newItem)
                    }
                }
            }

            // Relies on the item classes' equals; a class that doesn't override it counts as
            // changed whenever the new item is a different instance.
            override fun areContentsTheSame(oldItem: Content2, newItem: Content2): Boolean {
                return oldItem == newItem
            }
        }
    }
}
