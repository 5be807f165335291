/*
 * Calls channelRepository.blockUser for channelId, then posts Success(false) to addMyListResult;
 * on any Exception it logs and posts an Error from toAppError.
 */
package app.episode.viewer.listeners

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber

suspend fun ChannelDetailBottomSheetViewModel.removeMyList(){
    try {
        channelRepository.blockUser(channelId)
        addMyListResult.postValue(Resource.Success(false))
    } catch (e: Exception) {
        Timber.e(e)
        addMyListResult.postValue(Resource.Error(e.toAppError()))
    }
}
