/*
 * Sends a quick comment to the live's group viewing and stores the result in createCommentState.
 */
package app.live.viewer

suspend fun LiveViewModel.createQuickComment(comment: String) {
    val groupViewingId = playLive.groupViewingId

    // Without a group viewing id nothing is sent and createCommentState keeps its old value.
    if (groupViewingId != null) {
        val result = liveGroupViewingRepository.sendComment(
            groupViewingId,
            playLive.liveId,
            comment
        )

        createCommentState.value = result
    }
}
