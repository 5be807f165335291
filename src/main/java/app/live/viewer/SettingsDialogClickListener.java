/*
 * Opens the image quality bottom sheet on click. The sheet gets a dismiss listener that holds the
 * quality saved before it opened.
 */
package app.live.viewer;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.pref.SettingsPref;

import app.feature.dialog.ImageQualityBottomSheetDialogFragment;
import app.content.model.ImageQuality;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final LiveFragment fragment;

    public SettingsDialogClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The current setting is read now, before the sheet can change it, so
        // ImageQualityDismissListener receives the value as it was when the sheet opened.
        ImageQuality imageQuality = SettingsPref.INSTANCE.getImageQuality();
        ImageQualityDismissListener dismissListener = new ImageQualityDismissListener(imageQuality, this.fragment);
        ImageQualityBottomSheetDialogFragment dialog = new ImageQualityBottomSheetDialogFragment();
        // The listener is set before show(), so it is in place for any dismissal.
        dialog.setOnDismissListener(dismissListener);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        dialog.show(childFragmentManager, ImageQualityBottomSheetDialogFragment.class.getName());
    }
}
