/*
 * Treats a tap on the video panel as finishing a pick by calling onPickComplete on the fragment's
 * pick listener. When no listener is set, the tap does nothing.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class VideoPanelClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public VideoPanelClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        EpisodeVideoFragment.PickListener pickListener = episodeVideoFragment.pickListener;
        if (pickListener != null) {
            pickListener.onPickComplete();
        }
    }
}
