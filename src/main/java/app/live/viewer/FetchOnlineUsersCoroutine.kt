/*
 * Loads the member sheet's viewer page and, only if that succeeds, the online users, then
 * publishes both results together into combinedSources; a failed viewer request publishes a null
 * second slot.
 */
package app.live.viewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetch online user list.
 */
fun LiveGroupViewingUserBottomSheetViewModel.fetchOnlineUsers() {
    viewModelScope.launch {
        val viewerResult = liveGroupViewingRepository.getGroupViewingUsers(liveId, 0L, 50)
        if (!viewerResult.isSuccess) {
            combinedSources.value = Pair(viewerResult, null)
            return@launch
        }
        val usersResult = liveGroupViewingRepository.getOnlineUsers(liveId)
        combinedSources.value = Pair(viewerResult, usersResult)
    }
}
