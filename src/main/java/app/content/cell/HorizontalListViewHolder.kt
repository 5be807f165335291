/*
 * Hosts a nested horizontal RecyclerView inside a list row and hands it to NestedListViewHolder so
 * its scroll offset can be saved and restored. bindListeners installs a new inner adapter that
 * carries the optional action and countdown listeners. CELL_TYPE_HORIZONTAL_LIST.bindItem later
 * casts that adapter to submit items, so bindListeners must run before the row is bound.
 */
package app.content.cell

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemContentHorizontalListBinding
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView

@Suppress("LeakingThis")
class HorizontalListViewHolder(
    private val recyclerBinding: ItemContentHorizontalListBinding
) : NestedListViewHolder(recyclerBinding) {

    override fun getNestedRecyclerView(): RecyclerView {
        return recyclerBinding.recyclerView
    }

    fun getRecyclerView(): RecyclerView = getNestedRecyclerView()

    override fun getScrollOffset(): Int {
        return getNestedRecyclerView().computeHorizontalScrollOffset()
    }

    override fun restoreScrollOffset(offset: Int) {
        // The scroll is posted to the nested list instead of run at once, so it runs after the
        // current work on the view's thread.
        getNestedRecyclerView().post(ScrollByRunnable(this, offset))
    }

    override fun bindListeners(
        listener: ContentRecyclerView.OnContentActionListener?,
        countdownListener: CompletionListener?
    ) {
        getNestedRecyclerView().let {
            // Each call creates a fresh adapter, which drops the previous adapter and its items. A
            // null listener is simply not set.
            val innerAdapter = ContentRecyclerViewListAdapter()

            listener?.let { l -> innerAdapter.setItemListener(l) }
            countdownListener?.let { l -> innerAdapter.setDecoration(l) }

            it.adapter = innerAdapter
        }
    }
}
