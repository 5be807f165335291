/*
 * Forwards a click on one quick comment row to the adapter's click callback, passing the clicked
 * view and that comment's text.
 */
package app.live.viewer;

import android.view.View;

import app.content.model.QuickComment;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener2 implements View.OnClickListener {
    public final QuickCommentAdapter adapter;
    public final QuickComment item;

    public ItemClickListener2(QuickCommentAdapter adapter, QuickComment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read at click time, so a callback replaced after binding is the one
        // used.
        Function2 onItemClick = this.adapter.getOnClick();
        onItemClick.invoke(view, this.item.getText());
    }
}
