/*
 * When the info sheet's view model emits a UiModel, copies its add-to-my-list state into the live
 * stored in the parent LiveInfoViewModel, so observers of that live see the updated flag.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import app.content.model.LiveDetail;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSheetObserver implements Observer {
    public final LiveInfoDetailBottomSheetDialogFragment infoFragment;

    @Override
    public final void onChanged(Object obj) {
        LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment = this.infoFragment;
        // The cast assumes the observed data is a UiModel; any other type throws
        // ClassCastException.
        LiveInfoDetailBottomSheetViewModel.UiModel uiModel = (LiveInfoDetailBottomSheetViewModel.UiModel) obj;
        LiveInfoDetailBottomSheetDialogFragment.Companion companion = LiveInfoDetailBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(liveInfoDetailBottomSheetDialogFragment, "this$0");
        LiveInfoViewModel parentViewModel = liveInfoDetailBottomSheetDialogFragment.getParentViewModel();
        LiveDetail value = liveInfoDetailBottomSheetDialogFragment.getParentViewModel().live.getValue();
        // The parent must already hold a live; checkNotNull throws if a UiModel arrives before any
        // live is stored.
        Intrinsics.checkNotNull(value);
        // Stores a copy of the live in which only the my-list flag is replaced.
        parentViewModel.storeLive(LiveViewerNamesKt.withChannelInMyList(value, uiModel.isAddMyList()));
    }

    public InfoSheetObserver(LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment) {
        this.infoFragment = liveInfoDetailBottomSheetDialogFragment;
    }
}
