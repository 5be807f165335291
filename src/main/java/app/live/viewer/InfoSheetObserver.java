package app.live.viewer;

import app.content.model.LiveDetail;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;

/**
 * Writes the detail sheet's my-list state back into the parent's live.
 */
public final class InfoSheetObserver implements k.r.j0 {
    public final LiveInfoDetailBottomSheetDialogFragment infoFragment;

    @Override
    public final void d(Object obj) {
        LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment = this.infoFragment;
        LiveInfoDetailBottomSheetViewModel.UiModel uiModel = (LiveInfoDetailBottomSheetViewModel.UiModel) obj;
        LiveInfoDetailBottomSheetDialogFragment.Companion companion = LiveInfoDetailBottomSheetDialogFragment.companion;
        p.m.c.h.e(liveInfoDetailBottomSheetDialogFragment, "this$0");
        LiveInfoViewModel parentViewModel = liveInfoDetailBottomSheetDialogFragment.getParentViewModel();
        LiveDetail value = liveInfoDetailBottomSheetDialogFragment.getParentViewModel().live.d();
        // Fails if the parent has no live loaded when the UI model changes.
        p.m.c.h.c(value);
        // Stores a copy of the live in which only the my-list flag is replaced.
        parentViewModel.storeLive(LiveDetail.copy$default(value, 0L, null, null, null, null, null, null, null, false, false, 0L, null, null, null, null, null, false, 0L, null, null, uiModel.isAddMyList, false, null, null, null, 32505855));
    }

    public InfoSheetObserver(LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment) {
        this.infoFragment = liveInfoDetailBottomSheetDialogFragment;
    }
}
