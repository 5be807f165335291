/*
 * Loads the pick result for the view model's liveId into picksResult, and can be run directly or
 * passed as a suspend block over a CoroutineScope.
 */
package app.live.viewer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class FetchPickCommentsContinuation(
    private val viewModel: LivePickCommentBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Accepts a Continuation and drops it, so this builds the same object as the primary
     * constructor.
     */
    constructor(viewModel: LivePickCommentBottomSheetViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, so both entry points do the same fetch.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.picksResult.value =
            viewModel.liveRepository.fetchPickResult(viewModel.liveId)
    }
}
