/*
 * Keeps the detail view model's pickId in step with the sheet's pick, because each emitted pick
 * overwrites pickId with that pick's id.
 */
package app.pick.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PostedPick;

public final class PickObserver implements Observer {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        // The cast assumes a non-null PostedPick; a null value would fail at getId.
        PostedPick pick = (PostedPick) obj;
        PickDetailBottomSheetViewModel viewModel = fragment.getViewModel();
        viewModel.pickId = pick.getId();
    }

    public PickObserver(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
