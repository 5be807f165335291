/*
 * Scrolls the live comment list to the last comment of the CommentModel the runnable was created
 * with.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToLastCommentRunnable implements Runnable {
    public final LiveFragment liveFragment;
    public final LiveViewModel.CommentModel result;

    @Override
    public final void run() {
        LiveFragment liveFragment = this.liveFragment;
        LiveViewModel.CommentModel commentModel = this.result;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        // The position comes from the captured model's size, not the adapter's current count; for
        // example, 5 comments scroll to position 4, and an empty model gives -1.
        liveFragment.getBinding().commentList.scrollToPosition(commentModel.liveComments.size() - 1);
    }

    public ScrollToLastCommentRunnable(LiveFragment liveFragment, LiveViewModel.CommentModel commentModel) {
        this.liveFragment = liveFragment;
        this.result = commentModel;
    }
}
