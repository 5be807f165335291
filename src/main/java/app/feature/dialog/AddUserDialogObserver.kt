/*
 * Pushes each UiModel from the add-user bottom sheet's view model into the fragment it was built
 * with. It copies the invite key and share text into the fragment's pending dismiss fields, adds
 * the live group viewing id to the analytics share, refreshes the share list and opens an alert on
 * a bad-request error. It keeps no state of its own; everything it writes lives on the fragment.
 */
package app.feature.dialog

import android.os.Bundle
import androidx.lifecycle.Observer
import app.content.model.ErrorResult
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment
import com.braterio.smash.model.AnalyticsShare

class AddUserDialogObserver(private val fragment: GroupViewingAddUserBottomSheetDialogFragment) :
    Observer<GroupViewingAddUserBottomSheetViewModel.UiModel> {

    override fun onChanged(uiModel: GroupViewingAddUserBottomSheetViewModel.UiModel) {
        val groupViewing = uiModel.groupViewing
        // A null groupViewing sets both pending fields to empty strings, so values from an earlier
        // emission are not kept.
        fragment.pendingDismissKey = groupViewing?.inviteKey ?: ""
        fragment.pendingDismissValue = groupViewing?.shareText ?: ""
        // Only a ShareLiveGroupViewing share gets the id, which is 0 when there is no group
        // viewing yet; any other share type is kept unchanged.
        fragment.analyticsShare = when (val it = fragment.analyticsShare) {
            is AnalyticsShare.ShareLiveGroupViewing -> it.copy(liveGroupViewingId = groupViewing?.id ?: 0)
            else -> it
        }
        fragment.binding.recyclerViewShare.setItems(uiModel.shareList)

        // Only BadRequest opens a dialog; null and every other error are ignored here.
        when (uiModel.error) {
            is ErrorResult.ApiError.BadRequest -> {
                val dialog = SimpleAlertDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("SimpleAlertDialogFragment", "ERROR_ADMIN_BLOCK")
                        putString("ARG_TITLE_STRING", fragment.getString(R.string.L_NOT_CREATE_GROUP_VIEWING_TITLE))
                        putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_NOT_CREATE_GROUP_VIEWING_MESSAGE))
                        putString(
                            "ARG_POSITIVE_BUTTON_TEXT_STRING",
                            fragment.getString(R.string.L_OK)
                        )
                    }
                    isCancelable = true
                }

                // The dialog goes on the child fragment manager with the class name as its tag,
                // which ties it to the bottom sheet's lifecycle.
                dialog.show(fragment.childFragmentManager, SimpleAlertDialogFragment::class.java.name)
            }
            else -> {}
        }

    }
}
