package app.live.viewer

import timber.log.Timber

/**
 * Without a group viewing id there is nothing to end, so this returns quietly. Any failure is logged, not
 * rethrown.
 */
internal suspend fun LiveViewModel.switchGroupViewingOffline() {
    try {
        val endpoint = playLive.groupViewingId ?: return
        liveGroupViewingRepository.endGroupViewing(endpoint)
    } catch (t: Exception) {
        Timber.e(t)
    }
}
