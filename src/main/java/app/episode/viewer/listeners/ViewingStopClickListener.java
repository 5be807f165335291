/*
 * Logs a stop tap as a VIEWING_STOP event with the episode's channel, series and episode ids,
 * adding play seconds when they are available. It then tells the fragment's pick action listener,
 * if one is set, that the action ended.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

public final class ViewingStopClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public ViewingStopClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        // The pick comment view model's action value supplies the play seconds. When it is null,
        // the three-parameter variant is used, so PLAY_SECONDS is left out. The value is read
        // twice, so it must not change between the check and its use. Unlike fast-forward, no tap
        // gesture is sent.
        if (episodeVideoFragment.getPickCommentViewModel().action.getValue() != null) {
            EventTrackingKt.sendEventWith4Params(EventName.VIEWING_STOP, EventParams.PLAY_SECONDS, (Long) episodeVideoFragment.getPickCommentViewModel().action.getValue(), EventParams.CHANNEL_ID, episodeVideoFragment.episode.getChannelId(), EventParams.SERIES_ID, episodeVideoFragment.episode.getSeriesId(), EventParams.EPISODE_ID, episodeVideoFragment.episode.getId());
        } else {
            EventTrackingKt.sendEventWith3Params(EventName.VIEWING_STOP, EventParams.CHANNEL_ID, episodeVideoFragment.episode.getChannelId(), EventParams.SERIES_ID, episodeVideoFragment.episode.getSeriesId(), EventParams.EPISODE_ID, episodeVideoFragment.episode.getId());
        }
        EpisodeVideoFragment.PickActionListener pickActionListener = episodeVideoFragment.pickActionListener;
        if (pickActionListener != null) {
            pickActionListener.onActionEnd();
        }
    }
}
