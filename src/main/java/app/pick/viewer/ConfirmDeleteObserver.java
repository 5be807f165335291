/*
 * Reacts to the result of the delete confirmation dialog. When the result string equals
 * CONFIRM_DELETE, the detail view model's request state is set to Loading and a
 * DeletePickCoroutine block is launched with that view model. Any other value, null included, is
 * ignored.
 */
package app.pick.viewer;

import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelKt;
import app.common2.ResultErrorHandler;
import app.content.model.Resource;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmDeleteObserver implements Observer {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        String result = (String) obj;
        // This is the same value DeleteClickListener stores in the dialog arguments under the
        // SimpleAlertDialogFragment key.
        if (Intrinsics.areEqual(result, "CONFIRM_DELETE")) {
            PickDetailBottomSheetViewModel viewModel = fragment.getViewModel();
            viewModel.requestState.setValue(Resource.Loading.INSTANCE);
            // The handler wraps the same requestState that was just set to Loading, and it is
            // passed to launch as the coroutine context.
            ResultErrorHandler errorHandler = new ResultErrorHandler<>(viewModel.requestState);
            // Runs the deletion in the view model's coroutine scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), errorHandler, CoroutineStart.DEFAULT, new DeletePickCoroutine(viewModel, null));
        }
    }

    public ConfirmDeleteObserver(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
