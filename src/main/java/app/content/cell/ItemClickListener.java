/*
 * Passes a tap on a live group-viewing cell to the adapter's item-click callback, together with
 * the item's id.
 */
package app.content.cell;

import android.view.View;

import app.content.model.LiveGroupViewing;

public final class ItemClickListener implements View.OnClickListener {
    public final LiveGroupViewingAdapter adapter;
    public final LiveGroupViewing item;

    public ItemClickListener(LiveGroupViewingAdapter liveGroupViewingAdapter, LiveGroupViewing liveGroupViewing) {
        this.adapter = liveGroupViewingAdapter;
        this.item = liveGroupViewing;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function2 onItemClick = adapter.getOnItemClickListener();
        // Only the id is passed, not the whole LiveGroupViewing object, and the callback is
        // fetched from the adapter on each click.
        onItemClick.invoke(view, item.getId());
    }
}
