/*
 * Passes the mode from each player-mode UI model to the viewer fragment's applyPlayerMode. The
 * model must be non-null, because its field is read directly.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeViewerPageObserver implements Observer<Object> {
    public final EpisodeViewerFragment fragment;

    public EpisodeViewerPageObserver(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PlayerModeViewModel.UiModel uiModel = (PlayerModeViewModel.UiModel) obj;
        this.fragment.applyPlayerMode(uiModel.mode);
    }
}
