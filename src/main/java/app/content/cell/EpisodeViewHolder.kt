/*
 * Makes a tap on an episode row's container send a PlayVideo action to the content action
 * listener. The action is built from the bound episode's id, series id, status, limit type,
 * thumbnail and free flag.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.BaseEpisodeContent
import app.content.model.Content2
import app.content.model.ViewAction
import app.databinding.ItemEpisodeBinding
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.feature.common.widget.ContentRecyclerView

@Suppress("LeakingThis")
class EpisodeViewHolder(
    binding: ItemEpisodeBinding
) : BindableContentViewHolder(binding) {

    override fun bindContent(
        binding: ViewDataBinding,
        contentItem: Content2,
        listener: ContentRecyclerView.OnContentActionListener
    ) {
        val content = contentItem as BaseEpisodeContent

        // The episode is captured when the row is bound, so the action always describes the item
        // bound most recently; each rebind replaces this handler.
        BindingAdapters.setOnClickAction((binding as ItemEpisodeBinding).container) {
            listener.onContentAction(it, ViewAction.Video.PlayVideo(
                content.id, content.seriesId, content.status,
                content.limitedType, content.thumbnailUrl, content.isFree
            ))
        }
    }
}
