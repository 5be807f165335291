package app.pick.viewer;

import androidx.lifecycle.Observer;

import app.common2.ResultErrorHandler;
import app.main.core.model.RequestState;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteObserver implements Observer {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        String result = (String) obj;
        // Any other result, null included, is ignored; areEqual compares null without throwing.
        if (Intrinsics.areEqual(result, "CONFIRM_DELETE")) {
            PickDetailBottomSheetViewModel viewModel = fragment.getViewModel();
            // Loading is set before the launch. The error handler is given this same requestState.
            viewModel.requestState.l(RequestState.Loading.INSTANCE);
            ResultErrorHandler errorHandler = new ResultErrorHandler<>(viewModel.requestState);
            // Runs the deletion in the view model's coroutine scope.
            b.f.a.a.a0(k.o.a.f(viewModel), errorHandler, null, new DeletePickCoroutine(viewModel, null), 2, null);
        }
    }

    public ConfirmDeleteObserver(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
