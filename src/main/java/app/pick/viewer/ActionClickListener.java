/*
 * Handles a tap on the pick detail sheet's action button. The sheet is dismissed, the selected
 * pick is read from the fragment's shared view model, and the pick's content type chooses the
 * target. A live pick goes to onOpenLive with its content id and start time. An episode pick goes
 * to onOpenEpisode with its content id, a start position and a title.
 */
package app.pick.viewer;

import android.view.View;

import app.content.model.PickedEpisode;
import app.content.model.PickedLive;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PostedPick;

import kotlin.NoWhenBranchMatchedException;

public final class ActionClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        // With no pick loaded, nothing is opened, though dismiss has already run.
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        if (pick != null) {
            // 0: picked from an episode, 1: picked from a live
            int ordinal = pick.contentType.ordinal();
            if (ordinal != 0) {
                // Ordinals above 1 fail both tests, so such a pick opens nothing.
                if (ordinal == 1) {
                    fragment.onOpenLive.invoke(pick.getContentId(), pick.getStartTime());
                }
            } else {
                kotlin.jvm.functions.Function3 openEpisode = fragment.onOpenEpisode;
                Long contentId = pick.getContentId();
                int type = pick.contentType.ordinal();
                long position = 0L;
                // The content type is read again here, and the start position comes from the
                // matching picked item; it stays 0 when that item is null.
                if (type != 0) {
                    if (type != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PickedLive live = pick.live;
                    if (live != null) {
                        position = live.startPosition;
                    }
                } else {
                    PickedEpisode episode = pick.episode;
                    if (episode != null) {
                        position = episode.startPosition;
                    }
                }
                Long boxedPosition = position;
                PickedEpisode pickedEpisode = pick.episode;
                String title;
                // A missing episode and a null title both become an empty string, so the callback
                // never receives a null title from this path.
                if (pickedEpisode == null || (title = pickedEpisode.title) == null) {
                    title = "";
                }
                openEpisode.invoke(contentId, boxedPosition, title);
            }
        }
    }

    public ActionClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
