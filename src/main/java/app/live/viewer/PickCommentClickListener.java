/*
 * Click handler for the pick comment sheet that closes the sheet and passes the tap on to the
 * listener stored on that sheet.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls dismiss, then forwards the same view to onCommentClickListener.
 */
public final class PickCommentClickListener implements View.OnClickListener {
    public final LivePickCommentBottomSheetDialogFragment pickCommentSheet;

    @Override
    public final void onClick(View view) {
        LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment = this.pickCommentSheet;
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(livePickCommentBottomSheetDialogFragment, "this$0");
        // dismiss runs before the forwarded listener.
        livePickCommentBottomSheetDialogFragment.dismiss();
        // The listener is read from the sheet at tap time, after dismiss, and receives the
        // original view unchanged.
        livePickCommentBottomSheetDialogFragment.onCommentClickListener.onClick(view);
    }

    public PickCommentClickListener(LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment) {
        this.pickCommentSheet = livePickCommentBottomSheetDialogFragment;
    }
}
