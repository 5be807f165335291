package app.live.viewer;

import android.view.View;

import app.content.model.LiveDetail;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;

/**
 * Passes the current live's liveInfoId to onIdSelected after calling E1.
 */
public final class UserIdClickListener implements View.OnClickListener {
    public final LiveInfoDetailBottomSheetDialogFragment infoFragment;

    @Override
    public final void onClick(View view) {
        LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment = this.infoFragment;
        LiveInfoDetailBottomSheetDialogFragment.Companion companion = LiveInfoDetailBottomSheetDialogFragment.companion;
        p.m.c.h.e(liveInfoDetailBottomSheetDialogFragment, "this$0");
        liveInfoDetailBottomSheetDialogFragment.E1();
        p.m.b.l_2 onIdSelected = liveInfoDetailBottomSheetDialogFragment.onIdSelected;
        LiveDetail live = liveInfoDetailBottomSheetDialogFragment.getParentViewModel().live.d();
        // 0 is passed when no live is loaded yet.
        onIdSelected.d(live == null ? 0L : live.liveInfoId);
    }

    public UserIdClickListener(LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment) {
        this.infoFragment = liveInfoDetailBottomSheetDialogFragment;
    }
}
