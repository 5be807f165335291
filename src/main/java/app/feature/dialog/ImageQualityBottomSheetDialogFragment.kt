/*
 * Shows a bottom sheet listing every ImageQuality value as radio items; tapping one saves it to
 * SettingsPref.imageQuality and dismisses the sheet. The binding is created in onCreateView and
 * used in onViewCreated to wire the list and the action button. Every dismissal passes through
 * onDismiss, which calls onDismissListener first.
 */
package app.feature.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.analytics.logBottomSheetClass
import app.content.model.ImageQuality
import app.settings.ui.SettingsRadioAdapter
import app.ui.callbacks.BindingAdapters
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.BottomSheetImageQualityBinding
import com.braterio.smash.pref.SettingsPref

class ImageQualityBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object

    /**
     * Assign this before the sheet is dismissed; as a plain property it is lost if the framework
     * recreates the fragment.
     */
    var onDismissListener: DialogInterface.OnDismissListener = EpisodeDismissListener.INSTANCE

    private var binding: BottomSheetImageQualityBinding by BindingAdapters.autoCleared(this)

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when a fragment with this tag is already registered; showNow adds it
        // synchronously, so an immediate second call sees the first.
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetImageQualityBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logBottomSheetClass(ImageQualityBottomSheetDialogFragment::class, parentFragment)
        val adapter = SettingsRadioAdapter(requireContext()).apply {
            onItemClick = { _, item ->
                SettingsPref.imageQuality = item as ImageQuality
                dismiss()
            }
            submitList(ImageQuality.values().toList())
        }
        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener(GroupViewingCloseClickListener(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener.onDismiss(dialog)
        super.onDismiss(dialog)
    }
}
