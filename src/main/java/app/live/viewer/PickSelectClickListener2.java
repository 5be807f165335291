/*
 * Ties one pick-select bottom sheet to a click: the held sheet reference is checked for null and
 * then the sheet is dismissed.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler tied to one pick-select sheet. The clicked view is ignored, and every click calls
 * the sheet's dismiss.
 */
public final class PickSelectClickListener2 implements View.OnClickListener {
    /**
     * Sheet to close; it is final, so a listener always targets the sheet it was built with.
     */
    public final LivePickSelectBottomSheetDialogFragment dialogFragment;

    public PickSelectClickListener2(LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment) {
        this.dialogFragment = livePickSelectBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment = this.dialogFragment;
        LivePickSelectBottomSheetDialogFragment.SelectSheetCompanion selectSheetCompanion = LivePickSelectBottomSheetDialogFragment.companion;
        // Throws before dismiss is reached if the listener was built with a null sheet.
        Intrinsics.checkNotNullParameter(livePickSelectBottomSheetDialogFragment, "this$0");
        livePickSelectBottomSheetDialogFragment.dismiss();
    }
}
