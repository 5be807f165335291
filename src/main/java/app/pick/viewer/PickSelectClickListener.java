package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PostedPick;

public final class PickSelectClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.E1();
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        // With no pick loaded, the click only calls E1. Otherwise the pick's id goes to
        // onSelectPick after E1 has run.
        if (pick != null) {
            fragment.onSelectPick.d(pick.id);
        }
    }

    public PickSelectClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
