/*
 * Turns a tap on a pick row into one of three actions, chosen by the class of the bound model. A
 * PickContent gives PlayPick, a PickShareContent gives SharePick with its share text, and a
 * JaltaTraContent gives PostPick with its media, thumbnail, streaming URL and comment. Each action
 * goes to the content action listener.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.Content2
import app.content.model.ImageContentBase
import app.content.model.PickContent
import app.content.model.JaltaTraContent
import app.content.model.PickShareContent
import app.content.model.ViewAction
import app.databinding.ItemPickBinding
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.feature.common.widget.ContentRecyclerView

class PickViewHolder(
    binding: ItemPickBinding
) : BindableContentViewHolder(binding) {

    override fun bindContent(
        binding: ViewDataBinding,
        contentItem: Content2,
        listener: ContentRecyclerView.OnContentActionListener
    ) {
        val content = contentItem as ImageContentBase

        (binding as ItemPickBinding).let {
            // The when has no else branch, so an ImageContentBase of any other class gets a click
            // handler that does nothing. A null shareText is passed on as an empty string.
            BindingAdapters.setOnClickAction(it.container) { v ->
                when (content) {
                    is PickContent -> listener.onContentAction(v, ViewAction.Pick.PlayPick(content.id))
                    is PickShareContent -> listener.onContentAction(v, ViewAction.Pick.SharePick(content.id, content.shareText.orEmpty()))
                    is JaltaTraContent -> listener.onContentAction(v, ViewAction.Pick.PostPick(
                        content.id, content.media,
                        content.thumbnailImageUrl, content.streamingUrl, content.comment))
                }
            }
        }
    }
}
