/*
 * Forwards a view click to the clickListener that a MoreUserAdapter holds at the moment of the
 * click.
 */
package app.liveinfo;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PickForwardingClickListener implements View.OnClickListener {
    public final MoreUserAdapter delegate;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoreUserAdapter this$0 = this.delegate;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View.OnClickListener onClickListener = this$0.clickListener;
        // With no listener set on the adapter, the click is dropped.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public PickForwardingClickListener(MoreUserAdapter moreUserAdapter) {
        this.delegate = moreUserAdapter;
    }
}
