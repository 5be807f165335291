/*
 * Reacts to each video UI model. A present cookie triggers loading the fragment's episode, and an
 * error is routed by type: Conflict reloads the episode through the parent viewer, Gone finishes
 * the activity, and any other error is shown and, when auto retry is enabled, retried later
 * through the fragment's handler.
 */
package app.episode.viewer.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.content.model.ErrorResult;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeVideoStateObserver implements Observer<Object> {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoStateObserver(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EpisodeVideoFragment fragment = this.fragment;
        EpisodeVideoViewModel.UiModel uiModel = (EpisodeVideoViewModel.UiModel) obj;
        EpisodeViewerFragment viewerFragment = null;
        // The cookie check runs independently of the error check, so a model carrying both starts
        // loading the video and then handles the error.
        if (uiModel.cookie != null) {
            fragment.loadVideo(fragment.episode);
        }
        ErrorResult error = uiModel.error;
        if (error != null) {
            // Reload errors go to the parent viewer. If the fragment from requireParentFragment is
            // not an EpisodeViewerFragment, the error is dropped.
            if (error instanceof ErrorResult.ApiError.Conflict) {
                Fragment parent = fragment.requireParentFragment();
                if (parent instanceof EpisodeViewerFragment) {
                    viewerFragment = (EpisodeViewerFragment) parent;
                }
                if (viewerFragment != null) {
                    viewerFragment.reloadEpisode();
                }
            } else if (error instanceof ErrorResult.ApiError.Gone) {
                Activity activity = fragment.getActivity();
                // When the fragment is detached its activity is null, and a Gone error then has no
                // effect.
                if (activity != null) {
                    activity.finish();
                }
            } else {
                fragment.getSystemNotificationViewModel().showError(error);
                // Each such error posts another delayed retry runnable from getRetryRunnable onto
                // retryHandler.
                if (fragment.isAutoRetryEnabled()) {
                    // retry after 15 seconds
                    fragment.retryHandler.postDelayed(fragment.getRetryRunnable(), 15000L);
                }
            }
        }
    }
}
