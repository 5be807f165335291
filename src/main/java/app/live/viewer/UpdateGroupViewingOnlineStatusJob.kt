package app.live.viewer

internal suspend fun LiveViewModel.updateGroupViewingOnlineStatus() {
    // Without a group viewing id the badge text is left as it was. Fetch errors reach the caller.
    val endpoint = playLive.groupViewingId ?: return
    badgeTextState.value = liveGroupViewingRepository.getGroupToken(endpoint)
}
