/*
 * Click handler on the live info sheet that reports an id to the sheet's owner through
 * onIdSelected.
 */
package app.live.viewer;

import android.view.View;

import app.content.model.LiveDetail;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the current live's liveInfoId to onIdSelected after calling dismiss.
 */
public final class UserIdClickListener implements View.OnClickListener {
    public final LiveInfoDetailBottomSheetDialogFragment infoFragment;

    @Override
    public final void onClick(View view) {
        LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment = this.infoFragment;
        LiveInfoDetailBottomSheetDialogFragment.Companion companion = LiveInfoDetailBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(liveInfoDetailBottomSheetDialogFragment, "this$0");
        liveInfoDetailBottomSheetDialogFragment.dismiss();
        Function1 onIdSelected = liveInfoDetailBottomSheetDialogFragment.onIdSelected;
        // The live is read from the parent view model after dismiss; when no live is stored, 0 is
        // passed instead of an id.
        LiveDetail live = liveInfoDetailBottomSheetDialogFragment.getParentViewModel().live.getValue();
        // The long is boxed for the Function1 call; for example, a liveInfoId of 77 reaches the
        // callback as the Long 77.
        onIdSelected.invoke(live == null ? 0L : live.getLiveInfoId());
    }

    public UserIdClickListener(LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment) {
        this.infoFragment = liveInfoDetailBottomSheetDialogFragment;
    }
}
