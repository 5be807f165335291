/*
 * In LiveGroupViewingUserBottomSheetDialogFragment, a click closes the sheet and hands the shared
 * view model's groupViewingId to onMoreUserClickListener.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserSheetActionClickListener implements View.OnClickListener {
    public final LiveGroupViewingUserBottomSheetDialogFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveGroupViewingUserBottomSheetDialogFragment this$0 = this.this$0;
        LiveGroupViewingUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingUserBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dismiss runs first. The all-members sheet is opened for the group viewing's id.
        this$0.dismiss();
        // The id comes from the shared view model, not from this sheet's own arguments.
        this$0.onMoreUserClickListener.invoke(this$0.getSharedViewModel().groupViewingId);
    }

    public UserSheetActionClickListener(LiveGroupViewingUserBottomSheetDialogFragment liveGroupViewingUserBottomSheetDialogFragment) {
        this.this$0 = liveGroupViewingUserBottomSheetDialogFragment;
    }
}
