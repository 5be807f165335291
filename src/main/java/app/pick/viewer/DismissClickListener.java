package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

/**
 * Click handler for the pick detail sheet; it only calls E1 and reads no pick.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.E1();
    }

    public DismissClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
