package app.live.viewer

internal suspend fun LiveViewModel.updateGroupViewingOnlineStatus() {
    // Without a live id the badge text is left as it was. Fetch errors reach the caller.
    val endpoint = playLive.liveId ?: return
    badgeTextState.value = liveGroupViewingRepository.getGroupToken(endpoint)
}
