/*
 * Scrolls LiveFragment's comment list to its newest entry on click.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToLatestClickListener implements View.OnClickListener {
    public final LiveFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveViewModel.CommentModel it2 = this$0.getLiveViewerViewModel().commentModel.getValue();
        // Nothing happens when the comment model has no value or no comments. With 5 comments, the
        // list scrolls to position 4, the last index.
        if (it2 != null && it2.liveComments.size() > 0) {
            this$0.getBinding().commentList.scrollToPosition(it2.liveComments.size() - 1);
        }
    }

    public ScrollToLatestClickListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
