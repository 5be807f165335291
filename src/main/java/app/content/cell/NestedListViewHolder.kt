/*
 * Defines what ContentAdapter needs from a row that hosts its own RecyclerView: reading and
 * restoring that list's scroll offset and exposing the list so a view pool can be attached. The
 * row also receives listeners, which the adapter passes once at creation and which may be null.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView

abstract class NestedListViewHolder(override val binding: ViewDataBinding) : BindingViewHolder(binding) {

    abstract fun getScrollOffset(): Int

    abstract fun restoreScrollOffset(offset: Int)

    abstract fun getNestedRecyclerView(): RecyclerView

    abstract fun bindListeners(
        contentActionListener: ContentRecyclerView.OnContentActionListener?,
        countdownFinishListener: CompletionListener?
    )

}
