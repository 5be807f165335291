/*
 * Closes the pick comment sheet when the bound view is tapped.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls dismiss on the pick comment sheet and nothing else.
 */
public final class PickCommentDismissClickListener implements View.OnClickListener {
    public final LivePickCommentBottomSheetDialogFragment pickCommentSheet;

    @Override
    public final void onClick(View view) {
        // Only dismiss is needed, so the sheet is used through its BottomSheetDialogFragment type;
        // reading the companion has no effect on the result.
        BottomSheetDialogFragment sheet = this.pickCommentSheet;
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    public PickCommentDismissClickListener(LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment) {
        this.pickCommentSheet = livePickCommentBottomSheetDialogFragment;
    }
}
