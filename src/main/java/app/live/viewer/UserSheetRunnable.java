/*
 * Wraps the sheet's startPolling call as a Runnable, so polling starts whenever the holder of this
 * object runs it.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserSheetRunnable implements Runnable {
    /**
     * The sheet whose polling is started; run() does nothing else with it.
     */
    public final LiveGroupViewingUserBottomSheetDialogFragment sheet;

    @Override
    public final void run() {
        LiveGroupViewingUserBottomSheetDialogFragment sheet = this.sheet;
        LiveGroupViewingUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingUserBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.startPolling();
    }

    public UserSheetRunnable(LiveGroupViewingUserBottomSheetDialogFragment liveGroupViewingUserBottomSheetDialogFragment) {
        this.sheet = liveGroupViewingUserBottomSheetDialogFragment;
    }
}
