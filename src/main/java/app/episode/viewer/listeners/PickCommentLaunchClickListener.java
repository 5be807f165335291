/*
 * On click, logs a pick-comment-list launch event with the current episode's channel, series and
 * episode ids, then asks the fragment's callback to open the pick comment list.
 */
package app.episode.viewer.listeners;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;
import com.braterio.smash.model.EpisodeDetail;

public final class PickCommentLaunchClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        EpisodeDetail episode = episodeVideoFragment.episode;
        // episode is dereferenced without a null check, so it must be set before this listener can
        // fire.
        EventTrackingKt.sendEventWith4Params(EventName.PICK_COMMENT_LIST_LAUNCH_AT_PLAYER, EventParams.SCREEN_NAME, "EpisodeViewerFragment", EventParams.CHANNEL_ID, episode.getChannelId(), EventParams.SERIES_ID, episode.getSeriesId(), EventParams.EPISODE_ID, episode.getId());
        EpisodeVideoFragment.Callback callback = episodeVideoFragment.callback;
        // With no callback attached, the event is still logged but nothing opens.
        if (callback != null) {
            callback.openPickCommentList();
        }
    }

    public PickCommentLaunchClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }
}
