/*
 * On a play tap, sends a VIEWING_PLAY event with the episode's channel, series and episode ids,
 * adding the playback position when one is known. It then forwards the tap to the fragment's
 * player control listener, if one is set.
 */
package app.episode.viewer.listeners;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class EpisodeVideoPlayClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoPlayClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeVideoFragment fragment = this.fragment;
        // The position is optional: while currentPosition holds null, the three-parameter event is
        // sent and PLAY_SECONDS is left out entirely rather than sent as null.
        if (fragment.getPlaybackViewModel().currentPosition.getValue() != null) {
            Long position = (Long) fragment.getPlaybackViewModel().currentPosition.getValue();
            EventTrackingKt.sendEventWith4Params(EventName.VIEWING_PLAY, EventParams.PLAY_SECONDS, position,
                    EventParams.CHANNEL_ID, fragment.episode.getChannelId(),
                    EventParams.SERIES_ID, fragment.episode.getSeriesId(),
                    EventParams.EPISODE_ID, fragment.episode.getId());
        } else {
            EventTrackingKt.sendEventWith3Params(EventName.VIEWING_PLAY,
                    EventParams.CHANNEL_ID, fragment.episode.getChannelId(),
                    EventParams.SERIES_ID, fragment.episode.getSeriesId(),
                    EventParams.EPISODE_ID, fragment.episode.getId());
        }
        // With no listener attached, the tap is still tracked, but nothing here changes playback.
        EpisodeVideoFragment.PlayerControlListener listener = fragment.playerControlListener;
        if (listener != null) {
            listener.onPlay();
        }
    }
}
