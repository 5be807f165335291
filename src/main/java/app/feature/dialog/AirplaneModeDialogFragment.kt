/*
 * Shows a dialog explaining airplane mode, with a cancel button that does nothing and a settings
 * button handled by AirplaneModeClickListener, and logs the dialog class with its parent fragment
 * on creation. The show override skips the call while a fragment with the same tag is already in
 * the manager, so repeated triggers don't stack copies.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.logDialogClass
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R

class AirplaneModeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(AirplaneModeDialogFragment::class, parentFragment)

        return MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.L_AIRPLANE_MODE_DESCRIPTION)
            .setNegativeButton(R.string.L_CANCEL, NoOpDialogClickListener.INSTANCE)
            .setPositiveButton(R.string.L_SETTING, AirplaneModeClickListener(this))
            .create()
    }

    // Skip when a dialog with the same tag is already shown
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
