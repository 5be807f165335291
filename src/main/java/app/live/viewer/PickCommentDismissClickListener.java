package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;

/**
 * Calls E1 on the pick comment sheet and nothing else.
 */
public final class PickCommentDismissClickListener implements View.OnClickListener {
    public final LivePickCommentBottomSheetDialogFragment pickCommentSheet;

    @Override
    public final void onClick(View view) {
        b.d.a.f.h.e sheet = this.pickCommentSheet;
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
        p.m.c.h.e(sheet, "this$0");
        sheet.E1();
    }

    public PickCommentDismissClickListener(LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment) {
        this.pickCommentSheet = livePickCommentBottomSheetDialogFragment;
    }
}
