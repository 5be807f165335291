package app.pick.viewer

import com.braterio.smash.feature.pick_viewer.PickViewerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlin.coroutines.Continuation

/**
 * Started when the player mode turns to PLAY; shows the progress after a second unless the mode
 * changed again (a later PLAY cancels it, another mode makes showProgress ignore it). The
 * continuation argument is the one a compiled suspend lambda takes and is not used.
 */
class StartProgressCoroutine(
    private val fragment: PickViewerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.progressStart?.cancel()
        fragment.progressStart = scope.coroutineContext.job
        startProgressCoroutine(fragment)
    }
}

/**
 * Deletes the pick of the detail sheet; the result goes to the view model's deleteResult.
 */
class DeletePickCoroutine(
    private val viewModel: PickDetailBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deletePickCoroutine(viewModel)
    }
}
