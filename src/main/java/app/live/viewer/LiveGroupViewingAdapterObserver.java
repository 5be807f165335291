package app.live.viewer;

import app.content.cell.LiveGroupViewingAdapter;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;

import k.r.j0;
import k.w.b.y;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each group viewing list from the UiModel to the adapter. The observer holds only the
 * adapter and keeps no fragment state.
 */
public final class LiveGroupViewingAdapterObserver implements j0 {
    public final LiveGroupViewingAdapter adapter;

    public LiveGroupViewingAdapterObserver(LiveGroupViewingAdapter liveGroupViewingAdapter) {
        this.adapter = liveGroupViewingAdapter;
    }

    @Override
    public final void d(Object obj) {
        y listAdapter = this.adapter;
        LiveGroupViewingViewModel.UiModel uiModel = (LiveGroupViewingViewModel.UiModel) obj;
        LiveGroupViewingBottomSheetDialogFragment.Companion companion = LiveGroupViewingBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(listAdapter, "$liveGroupViewingRecyclerViewAdapter");
        listAdapter.w(uiModel.groupViewings);
    }
}
