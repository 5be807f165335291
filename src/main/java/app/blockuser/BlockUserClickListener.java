/*
 * Forwards a tap on a blocked-user row to the adapter's item-click callback, passing the tapped
 * view and the user id of the row's summary.
 */
package app.blockuser;

import android.view.View;

import com.braterio.smash.model.UserSummary;

import kotlin.jvm.functions.Function2;

public final class BlockUserClickListener implements View.OnClickListener {
    public final BlockUserAdapter parent;
    public final UserSummary user;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read from the adapter on every click rather than when this listener is
        // built, so a callback the adapter replaces later is still the one invoked.
        BlockUserAdapter blockUserAdapter = this.parent;
        UserSummary userSummary = this.user;
        Function2 onItemClickListener = blockUserAdapter.onItemClickListener;
        onItemClickListener.invoke(view, userSummary.getUserId());
    }

    public BlockUserClickListener(BlockUserAdapter blockUserAdapter, UserSummary userSummary) {
        this.parent = blockUserAdapter;
        this.user = userSummary;
    }
}
