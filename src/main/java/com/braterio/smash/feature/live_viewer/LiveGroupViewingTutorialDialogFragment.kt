/*
 * A dialog that presents the group viewing tutorial. onCreateDialog logs the dialog class,
 * inflates the tutorial layout and wraps it in a Material alert dialog. The dialog's two buttons
 * pass their clicks to listener objects built from this fragment. Arguments arrive through
 * navArgs, and results leave through onSelectionChanged, which the host assigns. show opens the
 * dialog at once unless a fragment with the same tag is present.
 */
package com.braterio.smash.feature.live_viewer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.analytics.logDialogClass
import app.databinding.DialogLiveGroupViewingTutorialBinding as TutorialBinding
import app.live.viewer.LiveGroupViewingTutorialArgs
import app.live.viewer.TutorialConfirmClickListener
import app.live.viewer.TutorialDismissClickListener

class LiveGroupViewingTutorialDialogFragment : DialogFragment() {
    /**
     * Despite its name this holds the navigation arguments, resolved lazily from the fragment's
     * arguments.
     */
    @JvmField
    val tutorialViewModel = navArgs<LiveGroupViewingTutorialArgs>()

    @JvmField
    var onSelectionChanged: (Long) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logDialogClass(LiveGroupViewingTutorialDialogFragment::class, parentFragment)

        // Inflated with no parent, because setView below hands the root to the alert dialog, which
        // supplies its own container.
        val binding = TutorialBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.liveInfoButton.setOnClickListener(TutorialConfirmClickListener(this))
        binding.closeButton.setOnClickListener(TutorialDismissClickListener(this))

        return MaterialAlertDialogBuilder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip when a fragment with this tag is already shown.
        if (manager.findFragmentByTag(tag) == null) showNow(manager, tag)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
