package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.main.NetworkState;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

/**
 * Stores network availability on the fragment on every change, but notifies the player controller
 * only once the player is ready.
 */
public final class EpisodeViewerDataObserver implements Observer {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        NetworkState networkState = (NetworkState) obj;
        episodeViewerFragment.networkAvailable = networkState.available;
        // Changes that arrive before the player is ready are only stored, never replayed.
        if (episodeViewerFragment.isPlayerReady) {
            episodeViewerFragment.getPlayerController().onNetworkChanged();
        }
    }

    public EpisodeViewerDataObserver(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
