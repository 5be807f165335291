/*
 * Puts a click listener on the channel card that holds both the action listener and the bound
 * Content. Only the click wiring happens here; CELL_TYPE_CHANNEL.bindItem fills in the displayed
 * data.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.Content
import app.content.model.Content2
import app.databinding.ItemChannelBinding
import com.braterio.smash.feature.common.widget.ContentRecyclerView

class ChannelViewHolder(
    binding: ItemChannelBinding
) : BindableContentViewHolder(binding) {

    override fun bindContent(
        binding: ViewDataBinding,
        contentItem: Content2,
        listener: ContentRecyclerView.OnContentActionListener
    ) {
        // The cast throws ClassCastException for any model that is not a Content, so this holder
        // must only be bound with items that fromValue maps to CELL_TYPE_CHANNEL.
        val content = contentItem as Content

        (binding as ItemChannelBinding).let {
            it.card.setOnClickListener(ChannelShareClickListener(listener, content))
        }
    }
}
