/*
 * Reacts to pick updates from the live view model. It stores the current pick on the fragment,
 * fades the pick controls, and reschedules the overlay hide runnable, and it shows any error in
 * the model through the system notification view model.
 */
package app.live.viewer;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;

public final class PickInfoObserver implements Observer<LiveViewModel.PickModel> {
    public final LiveFragment fragment;

    public PickInfoObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(LiveViewModel.PickModel model) {
        LiveFragment fragment = this.fragment;
        // The assignment runs for every model, so a null pick also clears currentPick and skips
        // both the fades and the reschedule.
        if ((fragment.currentPick = model.pick) != null) {
            // The fades run only while the overlay is hidden. The loading group fades out over 100
            // ms, and the comment and share buttons fade in only if the image container is already
            // visible.
            if (!fragment.isPickOverlayVisible()) {
                Group loadingPickGroup = fragment.getBinding().loadingPickGroup;
                BindingAdapters.fadeOut(loadingPickGroup, 100L);
                View pickImageContainer = fragment.getBinding().pickImageContainer;
                if (pickImageContainer.getVisibility() == View.VISIBLE) {
                    Button pickCommentInputButton = fragment.getBinding().pickCommentInputButton;
                    BindingAdapters.fadeIn(pickCommentInputButton, 100L);
                    Button pickShareButton = fragment.getBinding().pickShareButton;
                    BindingAdapters.fadeIn(pickShareButton, 100L);
                }
            }
            // restart the three second delay of the overlay runnable
            fragment.handler.removeCallbacks(fragment.hidePickOverlayRunnable);
            fragment.handler.postDelayed(fragment.hidePickOverlayRunnable, 3000L);
        }
        // The error is checked separately from the pick, so a model holding both updates the pick
        // and still reports the error.
        ErrorResult error = model.error;
        if (error != null) {
            fragment.getSystemNotificationViewModel().showError(error);
        }
    }
}
