package app.live.viewer

import timber.log.Timber

/**
 * Without a live id there is nothing to end, so this returns quietly. Any failure is logged, not
 * rethrown.
 */
internal suspend fun LiveViewModel.switchGroupViewingOffline() {
    try {
        val endpoint = playLive.liveId ?: return
        liveGroupViewingRepository.endGroupViewing(endpoint)
    } catch (t: Exception) {
        Timber.e(t)
    }
}
