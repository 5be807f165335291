package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;

/**
 * Calls E1, then forwards the same view to onCommentClickListener.
 */
public final class PickCommentClickListener implements View.OnClickListener {
    public final LivePickCommentBottomSheetDialogFragment pickCommentSheet;

    @Override
    public final void onClick(View view) {
        LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment = this.pickCommentSheet;
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
        p.m.c.h.e(livePickCommentBottomSheetDialogFragment, "this$0");
        // E1 runs before the forwarded listener.
        livePickCommentBottomSheetDialogFragment.E1();
        livePickCommentBottomSheetDialogFragment.onCommentClickListener.onClick(view);
    }

    public PickCommentClickListener(LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment) {
        this.pickCommentSheet = livePickCommentBottomSheetDialogFragment;
    }
}
