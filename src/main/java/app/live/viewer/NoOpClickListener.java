/*
 * Shared singleton click listener whose onClick only reads the comment sheet's companion and has
 * no other effect; one instance serves every view it is set on.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
    }
}
