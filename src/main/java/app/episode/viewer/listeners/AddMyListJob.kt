package app.episode.viewer.listeners

import app.content.model.Resource
import app.ui.callbacks.toAppError
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Posts Success(true) once the add is handed to the my-list worker; any exception is logged and
 * posted as an Error.
 */
suspend fun ChannelDetailBottomSheetViewModel.addMyList() {
    try {
        channelRepository.unblockUser(channelId)
        addMyListResult.postValue(Resource.Success(true))
    } catch (e: Exception) {
        Timber.e(e)
        addMyListResult.postValue(Resource.Error(e.toAppError()))
    }
}

/**
 * The coroutines the sheet's add and remove buttons launch. The continuation argument is the one
 * a compiled suspend lambda takes and is not used.
 */
class AddToMyListCoroutine(
    private val viewModel: ChannelDetailBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addMyList()
    }
}

class RemoveFromMyListCoroutine(
    private val viewModel: ChannelDetailBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeMyList()
    }
}
