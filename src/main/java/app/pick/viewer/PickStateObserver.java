/*
 * Applies the detail sheet's UI model each time it changes. A deleted pick id closes the sheet and
 * notifies the delete listener, and an error is shown through the fragment's system notification
 * view model. Both parts are checked on every update, so one model can trigger both.
 */
package app.pick.viewer;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

public final class PickStateObserver implements Observer {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        PickDetailBottomSheetViewModel.UiModel uiModel = (PickDetailBottomSheetViewModel.UiModel) obj;
        Number deletedPickId = uiModel.deletedPickId;
        // When deletedPickId is set, dismiss runs first and then the optional listener gets the id;
        // a null listener skips only that call.
        if (deletedPickId != null) {
            long longValue = deletedPickId.longValue();
            fragment.dismiss();
            PickDeleteListener listener = fragment.pickDeleteListener;
            if (listener != null) {
                listener.onPickDeleted(longValue);
            }
        }
        ErrorResult error = uiModel.error;
        if (error != null) {
            // The delegate's value is fetched here and cast to ErrorViewModel to reach showError.
            // The error is shown even when a deletion has just dismissed the sheet.
            Object value = fragment.systemNotificationViewModelDelegate.getValue();
            ((ErrorViewModel) value).showError(error);
        }
    }

    public PickStateObserver(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
