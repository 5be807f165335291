/*
 * Click handler for one comment row. It sends the comment's user and UUID to the CommentAdapter's
 * onUserClick callback, so the adapter's owner decides what a tap on the user does.
 */
package app.live.viewer;

import android.view.View;

import app.content.model.LiveComment;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final CommentAdapter host;
    /**
     * The comment is fixed at construction, so each click always reports this comment and its
     * UUID.
     */
    public final LiveComment item;

    public ItemClickListener(CommentAdapter commentAdapter, LiveComment liveComment) {
        this.host = commentAdapter;
        this.item = liveComment;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.host;
        LiveComment liveComment = this.item;
        Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
        Intrinsics.checkNotNullParameter(liveComment, "$item");
        commentAdapter.getOnUserClick().invoke(liveComment.getUser(), liveComment.getUuid());
    }
}
