/*
 * Shares the selected pick. The sheet is dismissed, the pick is read from the shared selected-pick
 * view model, and an analytics share value is built from its content type. The pick id, the share
 * text and that value then go to the fragment's share listener.
 */
package app.pick.viewer;

import android.view.View;

import app.content.model.PickedEpisode;
import app.content.model.PickedLive;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.AnalyticsShare;
import com.braterio.smash.model.PostedPick;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // With no pick loaded, the click stops after the dismiss call above.
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        if (pick != null) {
            int ordinal = pick.contentType.ordinal();
            AnalyticsShare share;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // A content type past live throws here instead of sharing.
                    throw new NoWhenBranchMatchedException();
                }
                PickedLive live = pick.getLive();
                // Unlike the open and program handlers, this one requires a live pick to carry its
                // live; checkNotNull throws NullPointerException when the live is missing.
                Intrinsics.checkNotNull(live);
                long liveId = live.getId();
                share = new AnalyticsShare.SharePickLive(liveId);
            } else {
                PickedEpisode episode = pick.getEpisode();
                // The same holds for an episode pick that has no episode.
                Intrinsics.checkNotNull(episode);
                long episodeId = episode.getId();
                share = new AnalyticsShare.SharePickEpisode(episodeId);
            }
            fragment.getOnPickShareClickListener().invoke(pick.getId(), pick.getShareText(), share);
        }
    }

    public ShareClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
