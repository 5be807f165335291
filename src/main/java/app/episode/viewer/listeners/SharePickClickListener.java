/*
 * Handles the share-my-pick tap on the player. It logs PICK_SHARE_SELECT_MY_PICK_AT_PLAYER with a
 * screen name and the episode's channel, series and episode ids, then tells the fragment's pick
 * listener, if one is set, to start a pick.
 */
package app.episode.viewer.listeners;

import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

public final class SharePickClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public SharePickClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        // The screen name is a fixed string rather than one read from the fragment's class, so
        // renaming the fragment does not change the value that is reported.
        EventTrackingKt.sendEventWith4Params(EventName.PICK_SHARE_SELECT_MY_PICK_AT_PLAYER, EventParams.SCREEN_NAME, "EpisodeViewerFragment", EventParams.CHANNEL_ID, episodeVideoFragment.episode.getChannelId(), EventParams.SERIES_ID, episodeVideoFragment.episode.getSeriesId(), EventParams.EPISODE_ID, episodeVideoFragment.episode.getId());
        EpisodeVideoFragment.PickListener pickListener = episodeVideoFragment.pickListener;
        if (pickListener != null) {
            pickListener.onPickStart();
        }
    }
}
