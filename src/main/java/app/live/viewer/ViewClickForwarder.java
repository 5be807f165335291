/*
 * Click handler that passes the clicked view itself to the CommentAdapter's onViewClick callback,
 * so the adapter's owner decides what the click does.
 */
package app.live.viewer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ViewClickForwarder implements View.OnClickListener {
    public final CommentAdapter host;

    public ViewClickForwarder(CommentAdapter commentAdapter) {
        this.host = commentAdapter;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.host;
        Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
        Function1 callback = commentAdapter.onViewClick;
        // The view is required to be non-null before it is passed to the callback.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        callback.invoke(view);
    }
}
