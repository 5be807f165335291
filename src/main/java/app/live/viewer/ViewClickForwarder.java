package app.live.viewer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import p.m.b.l_2;

/**
 * Forwards every click to the adapter's onViewClick callback, passing the clicked view unchanged.
 */
public final class ViewClickForwarder implements View.OnClickListener {
    public final CommentAdapter host;

    public ViewClickForwarder(CommentAdapter commentAdapter) {
        this.host = commentAdapter;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.host;
        Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
        l_2 callback = commentAdapter.onViewClick;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        callback.d(view);
    }
}
