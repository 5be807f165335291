package app.live.viewer

import app.content.model.Resource

class RemoveMyListSuspendLambda(private val viewModel: LiveInfoDetailBottomSheetViewModel) {
    suspend fun invoke() {
        // Any exception from the repository call is logged and reported as Resource.Error, so
        // invoke does not rethrow it.
        try {
            viewModel.channelRepository.blockUser(viewModel.liveId)
            viewModel.addMyListResult.value = Resource.Success(false)
        } catch (e: Exception) {
            w.a.a.c(e)
            viewModel.addMyListResult.value = Resource.Error(e.toAppError())
        }
    }
}
