/*
 * Passes a tap on a posted-pick comment cell to the adapter's click callback, together with the
 * bound PostedPick.
 */
package app.content.cell;

import android.view.View;

import com.braterio.smash.model.PostedPick;

public final class PostedPickClickListener implements View.OnClickListener {
    public final PickCommentAdapter adapter;
    public final PostedPick item;

    public PostedPickClickListener(PickCommentAdapter pickCommentAdapter, PostedPick postedPick) {
        this.adapter = pickCommentAdapter;
        this.item = postedPick;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched from the adapter at click time and receives the view and the
        // whole item.
        kotlin.jvm.functions.Function2 onItemClick = adapter.getClickListener();
        onItemClick.invoke(view, item);
    }
}
