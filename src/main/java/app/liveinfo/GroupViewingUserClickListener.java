/*
 * Binds one GroupViewingUser to a click: a tap passes the clicked view and that user to the
 * clickHandler function of the GroupViewingUserAdapter.
 */
package app.liveinfo;

import android.view.View;

import com.braterio.smash.model.GroupViewingUser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewingUserClickListener implements View.OnClickListener {
    public final GroupViewingUser item;
    public final GroupViewingUserAdapter viewer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GroupViewingUserAdapter this$0 = this.viewer;
        GroupViewingUser item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // clickHandler is read at click time, but the item is fixed at construction, so each bound
        // user needs its own listener instance.
        Function2 clickHandler = this$0.clickHandler;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        clickHandler.invoke(view, item);
    }

    public GroupViewingUserClickListener(GroupViewingUserAdapter groupViewingUserAdapter, GroupViewingUser groupViewingUser) {
        this.viewer = groupViewingUserAdapter;
        this.item = groupViewingUser;
    }
}
