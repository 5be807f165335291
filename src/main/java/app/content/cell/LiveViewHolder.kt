/*
 * Wires a live row in two parts. A tap on its container sends a PlayLive2 action with the bound
 * live's liveId and thumbnail to the content action listener, and bindCountdown gives the
 * countdown view a CompletionListener so it is told when that countdown finishes.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.Content2
import app.content.model.LiveContent2
import app.content.model.ViewAction
import app.databinding.ItemLiveBinding
import app.feature.common.CompletionListener
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.feature.common.widget.ContentRecyclerView

class LiveViewHolder(
    binding: ItemLiveBinding
) : BindableContentViewHolder(binding) {

    override fun bindContent(
        binding: ViewDataBinding,
        contentItem: Content2,
        listener: ContentRecyclerView.OnContentActionListener
    ) {
        // Any model that is not a LiveContent2 throws ClassCastException here.
        val content = contentItem as LiveContent2

        (binding as ItemLiveBinding).let {
            BindingAdapters.setOnClickAction(it.container) { v ->
                listener.onContentAction(v, ViewAction.Live.PlayLive2(content.liveId, content.thumbnailUrl))
            }
        }
    }

    /**
     * Only the finish callback is set here; the row's live status comes from
     * CELL_TYPE_LIVE.bindItem.
     */
    override fun bindCountdown(binding: ViewDataBinding, listener: CompletionListener) {
        (binding as ItemLiveBinding).let {
            it.countdownView.setOnCountdownFinishListener(listener)
        }
    }
}
