/*
 * Passes a tap on a group-viewing user cell to the adapter's user-click callback, together with
 * the user bound to this listener.
 */
package app.content.cell;

import android.view.View;

import com.braterio.smash.model.GroupViewingUser;

public final class GroupViewingUserClickListener implements View.OnClickListener {
    public final GroupViewingUserAdapter adapter;
    public final GroupViewingUser item;

    public GroupViewingUserClickListener(GroupViewingUserAdapter groupViewingUserAdapter, GroupViewingUser groupViewingUser) {
        this.adapter = groupViewingUserAdapter;
        this.item = groupViewingUser;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so a callback replaced on the
        // adapter after binding still takes effect.
        kotlin.jvm.functions.Function2 onUserClick = adapter.getOnUserClickListener();
        onUserClick.invoke(view, item);
    }
}
