package app.liveinfo

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber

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
