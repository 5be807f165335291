package app.liveinfo

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Failures are logged and published as Resource.Error rather than thrown to the caller.
 */
internal suspend fun LiveInfoViewModel.addMyList(userId: Long) {
    try {
        channelRepository.unblockUser(userId)
        this.addChannelInMyList.value = Resource.Success(true)
    } catch (e: Exception) {
        Timber.e(e)
        this.addChannelInMyList.value = Resource.Error(e.toAppError())
    }
}

/**
 * The coroutine AddChannelToListClickListener launches: adds the channel to my list. completion is
 * the slot of the coroutine builder's continuation, which Java callers pass as null.
 */
class AddMyListSuspendLambda(
    private val viewModel: LiveInfoViewModel,
    private val channelId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addMyList(channelId)
    }
}
