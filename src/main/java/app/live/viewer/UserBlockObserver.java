/*
 * Reports the outcome of a block request: a success message when the model says blocked, and the
 * model's error when one is present.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

public final class UserBlockObserver implements Observer<LiveViewModel.BlockModel> {
    public final LiveFragment fragment;

    public UserBlockObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LiveViewModel.BlockModel model) {
        LiveFragment fragment = this.fragment;
        Boolean blocked = model.blocked;
        // Only an explicit true shows the success message; null and false skip it.
        if (blocked != null && blocked) {
            ErrorViewModel systemNotificationViewModel = fragment.getSystemNotificationViewModel();
            String message = fragment.getString(R.string.L_USER_BLOCK_SUCCESS);
            systemNotificationViewModel.showMessage(message);
        }
        // The error is checked separately, so a model with both a true flag and an error shows
        // both.
        ErrorResult error = model.error;
        if (error != null) {
            fragment.getSystemNotificationViewModel().showError(error);
        }
    }
}
