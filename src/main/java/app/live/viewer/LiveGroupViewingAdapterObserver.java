/*
 * LiveData observer that pushes the group viewing list from each new UiModel into the
 * LiveGroupViewingAdapter. ListAdapter then diffs it against the list it currently shows.
 */
package app.live.viewer;

import app.content.cell.LiveGroupViewingAdapter;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveGroupViewingAdapterObserver implements Observer {
    public final LiveGroupViewingAdapter adapter;

    public LiveGroupViewingAdapterObserver(LiveGroupViewingAdapter liveGroupViewingAdapter) {
        this.adapter = liveGroupViewingAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        ListAdapter listAdapter = this.adapter;
        // The emitted value is cast to UiModel, so a value of any other type would throw
        // ClassCastException.
        LiveGroupViewingBottomSheetViewModel.UiModel uiModel = (LiveGroupViewingBottomSheetViewModel.UiModel) obj;
        LiveGroupViewingBottomSheetDialogFragment.Companion companion = LiveGroupViewingBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(listAdapter, "$liveGroupViewingRecyclerViewAdapter");
        // submitList diffs the new list against the current one and dispatches item changes.
        // Submitting the very same list instance again is ignored by ListAdapter.
        listAdapter.submitList(uiModel.getGroupViewings());
    }
}
