/*
 * Calls the channel repository's blockUser with the live id and reports the outcome through
 * addMyListResult, as Success(false) when it returns and, after logging, as an Error carrying the
 * converted exception when it throws.
 */
package app.live.viewer

import app.content.model.Resource
import app.ui.callbacks.toAppError
import timber.log.Timber

class RemoveMyListSuspendLambda(private val viewModel: LiveInfoDetailBottomSheetViewModel) {
    suspend fun invoke() {
        try {
            viewModel.channelRepository.blockUser(viewModel.liveId)
            viewModel.addMyListResult.value = Resource.Success(false)
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.addMyListResult.value = Resource.Error(e.toAppError())
        }
    }
}
