package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment;
import p.m.c.h;

/**
 * Click handler tied to one pick-select sheet. The clicked view is ignored, and every click calls
 * the sheet's E1.
 */
public final class PickSelectClickListener2 implements View.OnClickListener {
    public final LivePickSelectBottomSheetDialogFragment dialogFragment;

    public PickSelectClickListener2(LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment) {
        this.dialogFragment = livePickSelectBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment = this.dialogFragment;
        LivePickSelectBottomSheetDialogFragment.SelectSheetCompanion selectSheetCompanion = LivePickSelectBottomSheetDialogFragment.companion;
        h.e(livePickSelectBottomSheetDialogFragment, "this$0");
        livePickSelectBottomSheetDialogFragment.E1();
    }
}
