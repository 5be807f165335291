package app.liveinfo

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber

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
