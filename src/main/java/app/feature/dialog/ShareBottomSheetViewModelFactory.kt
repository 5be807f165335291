/*
 * Creates the share bottom sheet's ViewModel from the fragment's shareDialogViewModelFactory,
 * using the args' shareText and pickId with a fixed ShareFormat.TEXT. title and analyticsShare are
 * not passed on.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.model.ShareFormat
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment

class ShareBottomSheetViewModelFactory(
    private val fragment: ShareBottomSheetDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The args are read at create time, so they must resolve when the ViewModel is first
        // requested.
        val args = fragment.args
        return fragment.shareDialogViewModelFactory.create(
            args.shareText,
            ShareFormat.TEXT,
            args.pickId
        ) as T
    }
}
