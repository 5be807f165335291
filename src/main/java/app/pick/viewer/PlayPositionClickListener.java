/*
 * Opens the program behind the selected pick. The sheet is dismissed, the pick is read from the
 * shared selected-pick view model, and a program id goes to onOpenProgram. That id is taken from
 * the episode or the live, whichever matches the pick's content type.
 */
package app.pick.viewer;

import android.view.View;

import app.content.model.PickedEpisode;
import app.content.model.PickedLive;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PostedPick;

import kotlin.NoWhenBranchMatchedException;

public final class PlayPositionClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        // With no pick loaded, the dismiss call is the only effect of the click.
        if (pick != null) {
            kotlin.jvm.functions.Function1 openProgram = fragment.onOpenProgram;
            int ordinal = pick.contentType.ordinal();
            // The program id stays 0 when the matching episode or live is null, and 0 is then
            // passed on.
            long programId = 0L;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                PickedLive live = pick.live;
                if (live != null) {
                    programId = live.programId;
                }
            } else {
                PickedEpisode episode = pick.episode;
                if (episode != null) {
                    programId = episode.programId;
                }
            }
            openProgram.invoke(programId);
        }
    }

    public PlayPositionClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
