/*
 * Tutorial dialog that shows the DialogPickTutorialBinding layout inside a Material alert. Its
 * confirm button carries a CloseButtonClickListener bound to this fragment. Creating the fragment
 * sets TutorialPref.isShowPickTutorialPref to true, and show adds the dialog only when no fragment
 * with that tag exists yet.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.logDialogClass
import app.databinding.DialogPickTutorialBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R
import com.braterio.smash.pref.TutorialPref

class PickTutorialDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(PickTutorialDialogFragment::class, parentFragment)

        val inflater = LayoutInflater.from(requireContext())
        // The layout is inflated with no parent and without attaching, because the alert builder
        // takes the root view and places it itself.
        val binding = DialogPickTutorialBinding.inflate(
            inflater,
            null,
            false
        ).apply {
            confirmButton.setOnClickListener(CloseButtonClickListener(this@PickTutorialDialogFragment))
        }

        return MaterialAlertDialogBuilder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the flag is recorded even if the dialog is
        // dismissed at once. It is written again whenever the fragment is recreated.
        TutorialPref.isShowPickTutorialPref = true
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip when a dialog with this tag is already shown
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        // The synchronous commit makes an immediate repeat call see the tag and return early.
        showNow(manager, tag)
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val REQUEST_CODE = 0
    }
}
