/*
 * Click handler for a group viewing sheet button that both closes the sheet and notifies the
 * sheet's owner through the onFinishCallback field that the sheet holds.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls dismiss() on the sheet and then onFinishCallback, so the callback runs only after
 * dismiss() returns.
 */
public final class LiveGroupViewingDismissAndLeaveListener implements View.OnClickListener {
    public final LiveGroupViewingBottomSheetDialogFragment fragment;

    public LiveGroupViewingDismissAndLeaveListener(LiveGroupViewingBottomSheetDialogFragment liveGroupViewingBottomSheetDialogFragment) {
        this.fragment = liveGroupViewingBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveGroupViewingBottomSheetDialogFragment liveGroupViewingBottomSheetDialogFragment = this.fragment;
        LiveGroupViewingBottomSheetDialogFragment.Companion companion = LiveGroupViewingBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(liveGroupViewingBottomSheetDialogFragment, "this$0");
        liveGroupViewingBottomSheetDialogFragment.dismiss();
        // onFinishCallback takes no arguments. LiveGroupViewingDismissListener only dismisses, so
        // this is the listener to use when the owner must also be notified.
        liveGroupViewingBottomSheetDialogFragment.onFinishCallback.invoke();
    }
}
