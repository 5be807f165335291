/*
 * Wraps a LivePagerAdapter in a Runnable so that a full data-set refresh can be handed to any code
 * that accepts a Runnable and run later.
 */
package app.live.viewer;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls notifyDataSetChanged() on the adapter each time it runs.
 */
public final class AdapterNotifyRunnable implements Runnable {
    public final LivePagerAdapter adapter;

    public AdapterNotifyRunnable(LivePagerAdapter livePagerAdapter) {
        this.adapter = livePagerAdapter;
    }

    @Override
    public final void run() {
        // notifyDataSetChanged() marks every item as possibly changed, so the RecyclerView rebinds
        // all visible rows rather than animating individual changes.
        RecyclerView.Adapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.notifyDataSetChanged();
    }
}
