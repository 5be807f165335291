/*
 * Observes PickModel updates for an EpisodeVideoFragment. It copies the pick image onto the
 * fragment and, once loading ends, fades out the loading group and fades in the comment and share
 * buttons. It then restarts a 3000 ms auto-close countdown on the fragment's handler. Any error is
 * shown through the system notification view model.
 */
package app.episode.viewer.listeners;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.content.model.ErrorResult;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class EpisodeVideoStateObserver2 implements Observer {
    public final EpisodeVideoFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        EpisodeVideoViewModel.PickModel uiModel = (EpisodeVideoViewModel.PickModel) obj;
        // The assignment runs on every update, so pickImage becomes null when the model has none.
        // The rest of the block also needs no creation in progress and no error.
        if ((episodeVideoFragment.pickImage = uiModel.pickImage) != null
                && !uiModel.isCreating() && uiModel.error == null) {
            // When the pick UI is hidden, the buttons are left alone, but the countdown below is
            // still restarted.
            if (!episodeVideoFragment.isPickUiHidden()) {
                Group loadingPickGroup = episodeVideoFragment.getBinding().loadingPickGroup;
                BindingAdapters.fadeOut(loadingPickGroup, 100L);
                View pickImageContainer = episodeVideoFragment.getBinding().pickImageContainer;
                // The buttons fade in only while the image container is visible, over the same 100
                // ms as the loading fade-out.
                if (pickImageContainer.getVisibility() == View.VISIBLE) {
                    Button pickCommentInputButton = episodeVideoFragment.getBinding().pickCommentInputButton;
                    BindingAdapters.fadeIn(pickCommentInputButton, 100L);
                    Button pickShareButton = episodeVideoFragment.getBinding().pickShareButton;
                    BindingAdapters.fadeIn(pickShareButton, 100L);
                }
            }
            // Restart the countdown that closes the pick overlay automatically.
            episodeVideoFragment.handler.removeCallbacks(episodeVideoFragment.autoCloseRunnable);
            // Removing first means this observer never leaves two pending posts, so each
            // qualifying update pushes the close to 3000 ms after the latest one.
            episodeVideoFragment.handler.postDelayed(episodeVideoFragment.autoCloseRunnable, 3000L);
        }
        // This check is separate from the block above, so an update with an error still sets
        // pickImage but does not restart the countdown.
        ErrorResult error = uiModel.error;
        if (error != null) {
            episodeVideoFragment.getSystemNotificationViewModel().show(error);
        }
    }

    public EpisodeVideoStateObserver2(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }
}
