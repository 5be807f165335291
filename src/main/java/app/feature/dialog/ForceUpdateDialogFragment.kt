/*
 * Shows a Material alert with the L_FORCE_UPDATE_DESCRIPTION message. Its single OK button is
 * wired to a PlayStoreOpenClickListener bound to this fragment. Building the dialog also logs the
 * dialog class against the parent fragment, and show adds the fragment only when its tag is free.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.logDialogClass
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R

class ForceUpdateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(ForceUpdateDialogFragment::class, parentFragment)
        // With cancel disabled, a back press or an outside tap does not dismiss the dialog.
        isCancelable = false

        return MaterialAlertDialogBuilder(requireActivity()).apply {
            setMessage(R.string.L_FORCE_UPDATE_DESCRIPTION)
            setPositiveButton(R.string.L_OK, PlayStoreOpenClickListener(this@ForceUpdateDialogFragment))
        }.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip when a dialog with this tag is already shown
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        // showNow commits synchronously, so a second show with the same tag right after this one
        // finds the fragment and returns. An asynchronous commit could let both calls through.
        showNow(manager, tag)
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
