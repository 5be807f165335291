package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PostedPick;

public final class PickSelectClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        // With no pick loaded, the click only calls dismiss. Otherwise the pick's id goes to
        // onSelectPick after dismiss has run.
        if (pick != null) {
            fragment.onSelectPick.invoke(pick.getId());
        }
    }

    public PickSelectClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
