/*
 * Relays item clicks from NotEnterGroupViewingAdapter to the listener the adapter holds at click
 * time.
 */
package app.live.viewer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RelayClickListener implements View.OnClickListener {
    public final NotEnterGroupViewingAdapter this$0;

    @Override
    public final void onClick(View it) {
        NotEnterGroupViewingAdapter this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View.OnClickListener onClickListener = this$0.clickListener;
        // A null clickListener drops the click silently; otherwise the clicked view is passed
        // through unchanged.
        if (onClickListener != null) {
            onClickListener.onClick(it);
        }
    }

    public RelayClickListener(NotEnterGroupViewingAdapter notEnterGroupViewingAdapter) {
        this.this$0 = notEnterGroupViewingAdapter;
    }
}
