/*
 * Forwards a tap on the video to the fragment's videoTapCallback. The callback is read at click
 * time, so setting or clearing it later takes effect; with none set, the tap is ignored.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class EpisodeVideoTapListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoTapListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeVideoFragment.VideoTapCallback callback = this.fragment.videoTapCallback;
        if (callback != null) {
            callback.onVideoTapped();
        }
    }
}
