/*
 * Handles an activity result for the viewer fragment. On RESULT_OK it logs a PICK_COMMENT_SAVE
 * event for the now-playing episode, pauses the player and opens a share dialog for the created
 * pick, with a ViewerPlayDismissListener bound to the fragment attached to the dialog. The
 * fragment's picking flag is cleared on any result.
 */
package app.episode.viewer.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.ShareDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;
import com.braterio.smash.model.AnalyticsShare;
import com.braterio.smash.model.EpisodeDetail;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.feature.dialog.ShareDialogFragmentArgs;

public final class PickSharePostResultCallback implements ActivityResultCallback {
    public final EpisodeViewerFragment fragment;

    public PickSharePostResultCallback(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == -1) {
            // The event is sent only when the now-playing view model holds an episode; without one
            // the event is skipped, but the steps below still run.
            EpisodeDetail detail = episodeViewerFragment.getNowPlayingViewModel().episode.getValue();
            if (detail != null) {
                EventTrackingKt.sendEventWith3Params(EventName.PICK_COMMENT_SAVE, EventParams.CHANNEL_ID, detail.getChannelId(), EventParams.SERIES_ID, detail.getSeriesId(), EventParams.EPISODE_ID, detail.getId());
            }
            Intent intent = result.getData();
            // Missing data or a missing extra gives 0 as the created pick id, and that 0 is still
            // passed into the share dialog arguments.
            long longExtra = intent != null ? intent.getLongExtra("EXTRA_CREATED_PICK_ID", 0) : 0;
            // The player is paused even when no episode is loaded and no dialog follows.
            episodeViewerFragment.getPlayerViewModel().setPlayerMode(PlayerMode.PAUSE);
            // The episode is read again here rather than reusing detail; if there is none, no
            // share dialog is shown.
            EpisodeDetail detail2 = episodeViewerFragment.getNowPlayingViewModel().episode.getValue();
            if (detail2 != null) {
                ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                String title = episodeViewerFragment.getString(R.string.L_SHARE_TITLE_PICK);
                AnalyticsShare.SharePickEpisode share = new AnalyticsShare.SharePickEpisode(detail2.getId());
                ShareDialogFragment shareDialogFragment = companion.newInstance(new ShareDialogFragmentArgs(title, "", share, longExtra), new ViewerPlayDismissListener(episodeViewerFragment));
                FragmentManager childFragmentManager = episodeViewerFragment.getChildFragmentManager();
                shareDialogFragment.show(childFragmentManager, ShareDialogFragment.class.getName());
            }
        }
        episodeViewerFragment.isPicking = false;
    }
}
