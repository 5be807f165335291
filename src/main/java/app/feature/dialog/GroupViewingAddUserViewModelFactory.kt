/*
 * Builds the add-user bottom sheet's ViewModel through the fragment's
 * groupViewingAddUserBottomSheetViewModelFactory. It passes liveInfoId, groupViewingId, inviteKey
 * and shareText from the fragment's args, plus a fixed ShareFormat.TEXT.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.model.ShareFormat
import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment

class GroupViewingAddUserViewModelFactory(
    private val fragment: GroupViewingAddUserBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The args are read when create runs, so the fragment's arguments must be set before the
        // ViewModel is first requested. Later requests against the same store reuse the instance
        // and skip this.
        val args = fragment.args
        return fragment.groupViewingAddUserBottomSheetViewModelFactory.create(
            args.liveInfoId,
            args.groupViewingId,
            args.inviteKey,
            args.shareText,
            ShareFormat.TEXT
        ) as T
    }
}
