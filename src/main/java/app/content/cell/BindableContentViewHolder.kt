/*
 * Provides two binding hooks that do nothing by default; ContentAdapter calls them after the cell
 * type's own binding, and only when the matching listener has been set.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.Content2
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView

open class BindableContentViewHolder(override val binding: ViewDataBinding) : BindingViewHolder(binding) {
    open fun bindContent(binding: ViewDataBinding, contentItem: Content2, listener: ContentRecyclerView.OnContentActionListener){}
    open fun bindCountdown(binding: ViewDataBinding, listener: CompletionListener){}
}
