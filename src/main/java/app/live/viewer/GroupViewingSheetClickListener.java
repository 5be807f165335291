/*
 * Handles a click in LiveGroupViewingBottomSheetDialogFragment by closing the sheet and reporting
 * the liveInfoId the sheet was opened with to the onLiveInfoIdSelected callback.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GroupViewingSheetClickListener implements View.OnClickListener {
    public final LiveGroupViewingBottomSheetDialogFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveGroupViewingBottomSheetDialogFragment this$0 = this.this$0;
        LiveGroupViewingBottomSheetDialogFragment.Companion companion = LiveGroupViewingBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dismiss runs first. Then the liveInfoId from the sheet's navigation arguments is handed to
        // onLiveInfoIdSelected.
        this$0.dismiss();
        // args is read through getValue() and cast to
        // LiveGroupViewingBottomSheetDialogFragmentArgs. The callback receives that id after
        // dismiss has already been requested.
        this$0.onLiveInfoIdSelected.invoke(((LiveGroupViewingBottomSheetDialogFragmentArgs) this$0.args.getValue()).getLiveInfoId());
    }

    public GroupViewingSheetClickListener(LiveGroupViewingBottomSheetDialogFragment liveGroupViewingBottomSheetDialogFragment) {
        this.this$0 = liveGroupViewingBottomSheetDialogFragment;
    }
}
