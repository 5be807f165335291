/*
 * Records whether the network is available on an EpisodeViewerFragment. Once the player is ready,
 * it also tells the player controller about the change.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.content.model.ConnectionType;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeViewerDataObserver implements Observer {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        ConnectionType networkState = (ConnectionType) obj;
        // Only Disconnected counts as unavailable. Every other ConnectionType sets
        // networkAvailable to true.
        episodeViewerFragment.networkAvailable = !(networkState instanceof ConnectionType.NetworkState.Disconnected);
        // Before the player is ready, only the flag is updated.
        if (episodeViewerFragment.isPlayerReady) {
            episodeViewerFragment.getPlayerController().onNetworkChanged();
        }
    }

    public EpisodeViewerDataObserver(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
