package app.channel.listeners

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine RemoveFromMyListClickListener launches: removes the channel from my list through
 * the view model, which posts the result to myListResult. completion is the slot of the coroutine
 * builder's continuation, which Java callers pass as null.
 */
class RemoveMyListJob(
    private val viewModel: ChannelViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeMyList()
    }
}
