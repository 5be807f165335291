/*
 * Forwards a view click to the clickListener that an AddUserAdapter holds when the click happens,
 * not when this listener is built.
 */
package app.liveinfo;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingClickListener implements View.OnClickListener {
    public final AddUserAdapter delegate;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddUserAdapter this$0 = this.delegate;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View.OnClickListener onClickListener = this$0.clickListener;
        // With no listener set on the adapter, the click does nothing.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public ForwardingClickListener(AddUserAdapter addUserAdapter) {
        this.delegate = addUserAdapter;
    }
}
