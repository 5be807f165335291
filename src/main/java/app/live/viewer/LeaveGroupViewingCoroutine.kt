/*
 * Asks the repository to leave this live's group viewing and publishes the result into
 * leaveSource.
 */
package app.live.viewer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LiveGroupViewingUserBottomSheetViewModel.leaveGroupViewing() {
    viewModelScope.launch {
        leaveSource.value = liveGroupViewingRepository.leaveGroupViewing(liveId)
    }
}
