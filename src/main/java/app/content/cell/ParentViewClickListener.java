/*
 * Forwards a tap to the adapter's action-click callback, passing only the tapped view with no item
 * attached.
 */
package app.content.cell;

import android.view.View;

public final class ParentViewClickListener implements View.OnClickListener {
    public final GroupViewingUserAdapter adapter;

    public ParentViewClickListener(GroupViewingUserAdapter groupViewingUserAdapter) {
        this.adapter = groupViewingUserAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter on each click, not captured when the listener is
        // built.
        kotlin.jvm.functions.Function1 onParentClick = adapter.getOnActionClickListener();
        onParentClick.invoke(view);
    }
}
