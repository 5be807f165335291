/*
 * Logs a VIEWING_TAP_TITLE analytics event with the channel, series and episode ids when its view
 * is clicked.
 */
package app.episode.viewer.listeners;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;
import com.braterio.smash.model.EpisodeDetail;

public final class TitleClickListener implements View.OnClickListener {
    public final EpisodeViewerFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        // The episode is read from the view model's LiveData at click time, not captured when the
        // listener is built.
        EpisodeDetail episode = episodeViewerFragment.getViewModel().episode.getValue();
        // If the LiveData holds no episode yet, the click is ignored and nothing is logged.
        if (episode != null) {
            EventTrackingKt.sendEventWith3Params(EventName.VIEWING_TAP_TITLE, EventParams.CHANNEL_ID, episode.getChannelId(), EventParams.SERIES_ID, episode.getSeriesId(), EventParams.EPISODE_ID, episode.getId());
        }
    }

    public TitleClickListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }
}
