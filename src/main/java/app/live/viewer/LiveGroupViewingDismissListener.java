/*
 * Click handler that closes the group viewing bottom sheet with dismiss() and does nothing else.
 * The clicked view is ignored.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LiveGroupViewingDismissListener implements View.OnClickListener {
    public final LiveGroupViewingBottomSheetDialogFragment fragment;

    public LiveGroupViewingDismissListener(LiveGroupViewingBottomSheetDialogFragment liveGroupViewingBottomSheetDialogFragment) {
        this.fragment = liveGroupViewingBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveGroupViewingBottomSheetDialogFragment liveGroupViewingBottomSheetDialogFragment = this.fragment;
        LiveGroupViewingBottomSheetDialogFragment.Companion companion = LiveGroupViewingBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(liveGroupViewingBottomSheetDialogFragment, "this$0");
        // Unlike LiveGroupViewingDismissAndLeaveListener, this listener does not invoke
        // onFinishCallback, so the owner is not told that this click closed the sheet.
        liveGroupViewingBottomSheetDialogFragment.dismiss();
    }
}
