package app.liveinfo

import app.content.model.Resource
import app.ui.callbacks.toAppError

internal suspend fun LiveInfoViewModel.removeMyList(userId: Long) {
    try {
        channelRepository.blockUser(userId)
        // Publishes false where addMyList publishes true; both write to addChannelInMyList.
        this.addChannelInMyList.value = Resource.Success(false)
    } catch (e: Exception) {
        w.a.a.c(e)
        this.addChannelInMyList.value = Resource.Error(e.toAppError())
    }
}
