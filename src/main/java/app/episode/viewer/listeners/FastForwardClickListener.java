/*
 * Logs a fast-forward tap as a VIEWING_FAST_FORWARD analytics event tagged with a single-tap
 * gesture and the episode's channel, series and episode ids. It then tells the fragment's pick
 * action listener, if one is set, that the action started.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.tracking.event.param.TapGesture;

public final class FastForwardClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public FastForwardClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        TapGesture tapGesture = TapGesture.SINGLE_TAP;
        // The pick comment view model's action value is sent as the play-seconds parameter. When
        // that value is null, the four-parameter variant is used instead, leaving PLAY_SECONDS out
        // rather than sending a null.
        if (episodeVideoFragment.getPickCommentViewModel().action.getValue() != null) {
            EventTrackingKt.sendEventWith5Params(EventName.VIEWING_FAST_FORWARD, EventParams.TAP_GESTURE, tapGesture, EventParams.PLAY_SECONDS, (Long) episodeVideoFragment.getPickCommentViewModel().action.getValue(), EventParams.CHANNEL_ID, episodeVideoFragment.episode.getChannelId(), EventParams.SERIES_ID, episodeVideoFragment.episode.getSeriesId(), EventParams.EPISODE_ID, episodeVideoFragment.episode.getId());
        } else {
            EventTrackingKt.sendEventWith4Params(EventName.VIEWING_FAST_FORWARD, EventParams.TAP_GESTURE, tapGesture, EventParams.CHANNEL_ID, episodeVideoFragment.episode.getChannelId(), EventParams.SERIES_ID, episodeVideoFragment.episode.getSeriesId(), EventParams.EPISODE_ID, episodeVideoFragment.episode.getId());
        }
        // The listener may be unset, so it is null-checked; the event is sent either way.
        EpisodeVideoFragment.PickActionListener pickActionListener = episodeVideoFragment.pickActionListener;
        if (pickActionListener != null) {
            pickActionListener.onActionStart();
        }
    }
}
