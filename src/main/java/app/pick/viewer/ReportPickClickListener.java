/*
 * Starts a report for the selected pick. The sheet is dismissed, the pick is read from the shared
 * selected-pick view model, and its id, media, title, description and comment go to the fragment's
 * onReportPick callback.
 */
package app.pick.viewer;

import android.view.View;

import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.model.PickMedia;
import com.braterio.smash.model.PostedPick;

public final class ReportPickClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickDetailBottomSheetDialogFragment fragment = this.fragment;
        fragment.dismiss();
        PostedPick pick = fragment.getSelectedPickViewModel().pick.getValue();
        // Nothing is reported when no pick is loaded, though dismiss has already run.
        if (pick != null) {
            kotlin.jvm.functions.Function5 reportAction = fragment.onReportPick;
            Long id = pick.id;
            PickMedia media = pick.media;
            String title = pick.title;
            String description = pick.description;
            String comment = pick.comment;
            // Only the comment gets a default, an empty string when it is null; the id, media,
            // title and description are passed through unchanged.
            reportAction.invoke(id, media, title, description, comment == null ? "" : comment);
        }
    }

    public ReportPickClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
