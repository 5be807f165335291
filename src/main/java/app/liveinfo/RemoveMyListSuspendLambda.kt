package app.liveinfo

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LiveInfoViewModel.removeMyList(userId: Long) {
    try {
        channelRepository.blockUser(userId)
        // Publishes false where addMyList publishes true; both write to addChannelInMyList.
        this.addChannelInMyList.value = Resource.Success(false)
    } catch (e: Exception) {
        Timber.e(e)
        this.addChannelInMyList.value = Resource.Error(e.toAppError())
    }
}

/**
 * The coroutine RemoveFromMyListClickListener launches: removes the channel from my list.
 * completion is the slot of the coroutine builder's continuation, which Java callers pass as null.
 */
class DeleteMyListJob(
    private val viewModel: LiveInfoViewModel,
    private val channelId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeMyList(channelId)
    }
}
