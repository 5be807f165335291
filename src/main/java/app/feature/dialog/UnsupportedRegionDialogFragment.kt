/*
 * Shows an alert whose content is the DialogUnsupportedRegionBinding layout. Its action button is
 * wired to a ConfirmClickListener bound to this fragment, and the builder adds no buttons of its
 * own.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.logDialogClass
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.DialogUnsupportedRegionBinding

class UnsupportedRegionDialogFragment : DialogFragment() {
    companion object

    var onOkClickListener: View.OnClickListener = NoOpViewClickListener.INSTANCE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(UnsupportedRegionDialogFragment::class, parentFragment)
        // Inflated without a parent because the builder, not a view group, takes the view through
        // setView.
        val binding = DialogUnsupportedRegionBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        ).also {
            it.actionButton.setOnClickListener(ConfirmClickListener(this))
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show with a tag already present is dropped, so at most one dialog appears per
        // tag.
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        showNow(manager, tag)
    }
}
