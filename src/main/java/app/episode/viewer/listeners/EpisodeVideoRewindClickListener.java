/*
 * On a rewind tap, sends a VIEWING_REWIND event tagged as a single tap, with the episode's
 * channel, series and episode ids plus the playback position when it is known. It then calls
 * onRewind on the fragment's player control listener, if one is set.
 */
package app.episode.viewer.listeners;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.tracking.event.param.TapGesture;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class EpisodeVideoRewindClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoRewindClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeVideoFragment fragment = this.fragment;
        // This button always reports SINGLE_TAP; the gesture is fixed here and is not read from
        // the click.
        TapGesture gesture = TapGesture.SINGLE_TAP;
        // With a known position the five-parameter event includes PLAY_SECONDS; otherwise the
        // four-parameter event omits it.
        if (fragment.getPlaybackViewModel().currentPosition.getValue() != null) {
            Long position = (Long) fragment.getPlaybackViewModel().currentPosition.getValue();
            EventTrackingKt.sendEventWith5Params(EventName.VIEWING_REWIND, EventParams.TAP_GESTURE, gesture,
                    EventParams.PLAY_SECONDS, position,
                    EventParams.CHANNEL_ID, fragment.episode.getChannelId(),
                    EventParams.SERIES_ID, fragment.episode.getSeriesId(),
                    EventParams.EPISODE_ID, fragment.episode.getId());
        } else {
            EventTrackingKt.sendEventWith4Params(EventName.VIEWING_REWIND, EventParams.TAP_GESTURE, gesture,
                    EventParams.CHANNEL_ID, fragment.episode.getChannelId(),
                    EventParams.SERIES_ID, fragment.episode.getSeriesId(),
                    EventParams.EPISODE_ID, fragment.episode.getId());
        }
        // Tracking reads the position before onRewind is called, so the reported PLAY_SECONDS is
        // the position from before the rewind request.
        EpisodeVideoFragment.PlayerControlListener listener = fragment.playerControlListener;
        if (listener != null) {
            listener.onRewind();
        }
    }
}
