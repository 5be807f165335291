/*
 * Sends the trimmed comment input to the current group viewing and stores the repository's result
 * in createCommentState.
 */
package app.live.viewer

import app.ui.callbacks.requireValue

class CreateLiveCommentSuspendLambda(private val viewModel: LiveViewModel) {
    suspend fun invoke() {
        // Without a groupViewingId nothing is sent and createCommentState keeps its old value.
        viewModel.playLive.groupViewingId?.let { groupViewingId ->
            val detailResult = viewModel.liveGroupViewingRepository.sendComment(
                groupViewingId = groupViewingId,
                liveId = viewModel.playLive.liveId,
                text = viewModel.commentInput.requireValue().trim()
            )

            viewModel.createCommentState.value = detailResult
        }
    }
}
