/*
 * Shows an alert with the unauthorized-error message and one OK button that invokes
 * onOkClickListener, which does nothing until the owner assigns it.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.logDialogClass
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R

class UnauthorizedErrorDialogFragment : DialogFragment() {
    companion object

    var onOkClickListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(UnauthorizedErrorDialogFragment::class, parentFragment)
        return MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.L_ERROR_UNAUTHORIZED)
            .setPositiveButton(R.string.L_OK) { _, _ ->
                onOkClickListener()
            }
            .create()
    }

    /**
     * Ignores the call if a fragment with the same tag is already registered; showNow commits
     * synchronously, so back-to-back calls produce one dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        showNow(manager, tag)
    }
}
