/*
 * Switches the comment field in LiveFragment between its focused and unfocused look: the hint text
 * changes, and the character counter shows only while the field has focus.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    public final LiveFragment this$0;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String hint = this$0.getString(hasFocus ? R.string.L_LIVE_COMMENT_FOCUS_HINT : R.string.L_LIVE_COMMENT_HINT);
        Intrinsics.checkNotNullExpressionValue(hint,
                "if (hasFocus) getString(R.string.L_LIVE_COMMENT_FOCUS_HINT) else getString(R.string.L_LIVE_COMMENT_HINT)");
        this$0.getBinding().commentEditText.setHint(hint);
        // Counter visibility follows hasFocus directly, so losing focus hides the counter again.
        this$0.getBinding().commentInputLayout.setCounterEnabled(hasFocus);
    }

    public CommentFocusListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
