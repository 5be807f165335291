/*
 * Creates the share dialog's ViewModel through the fragment's shareDialogViewModelFactory. It
 * passes shareText and pickId from the args with a fixed ShareFormat.TEXT, leaving out title and
 * analyticsShare.
 */
package app.feature.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.model.ShareFormat
import com.braterio.smash.feature.common.component.ShareDialogFragment

class ShareDialogViewModelFactory(
    private val fragment: ShareDialogFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The args are resolved only when the ViewModel store has no instance yet and asks for
        // one.
        val args = fragment.args
        return fragment.shareDialogViewModelFactory.create(
            args.shareText,
            ShareFormat.TEXT,
            args.pickId
        ) as T
    }
}
