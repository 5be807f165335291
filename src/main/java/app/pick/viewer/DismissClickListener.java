package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

/**
 * Click handler for the pick detail sheet; it only calls dismiss and reads no pick.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
    }

    public DismissClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
