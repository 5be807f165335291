/*
 * When the fragment has a pick, a share tap records SHARE_PICK, pauses the player and opens a
 * share bottom sheet. The sheet carries a localized title, the pick's share text, an analytics
 * payload holding the episode id, and the pick id.
 */
package app.episode.viewer.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;
import com.braterio.smash.model.AnalyticsShare;
import app.content.model.Pick;
import app.tracking.event.param.PickAction;
import app.feature.dialog.ShareBottomSheetDialogFragmentArgs;

public final class EpisodeVideoShareClickListener implements View.OnClickListener {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoShareClickListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeVideoFragment fragment = this.fragment;
        Pick pick = fragment.pick;
        // Without a pick the tap does nothing at all: no tracking, no pause and no sheet.
        if (pick != null) {
            fragment.trackPickAction(PickAction.SHARE_PICK);
            fragment.getPlayerControlViewModel().sendCommand(PlayerCommand.PAUSE);
            String title = fragment.getString(R.string.L_SHARE_PICK);
            String pickText = pick.getShareText();
            // A null share text becomes an empty string, so the sheet always receives non-null
            // text.
            String text = pickText == null ? "" : pickText;
            AnalyticsShare.SharePickEpisode analytics = new AnalyticsShare.SharePickEpisode(fragment.episode.getId());
            ShareBottomSheetDialogFragment shareFragment = ShareBottomSheetDialogFragment.Companion.newInstance(
                    new ShareBottomSheetDialogFragmentArgs(title, text, analytics, pick.getId()), new EpisodeVideoShareListener(fragment));
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            // The sheet is shown through the child fragment manager, tagged with its class name,
            // so it is bound to this fragment's lifecycle.
            shareFragment.show(fragmentManager, ShareBottomSheetDialogFragment.class.getName());
        }
    }
}
