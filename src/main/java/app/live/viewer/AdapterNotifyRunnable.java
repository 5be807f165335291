package app.live.viewer;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls b() on the adapter's a_4 field each time it runs.
 */
public final class AdapterNotifyRunnable implements Runnable {
    public final LivePagerAdapter adapter;

    public AdapterNotifyRunnable(LivePagerAdapter livePagerAdapter) {
        this.adapter = livePagerAdapter;
    }

    @Override
    public final void run() {
        RecyclerView.e adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.a_4.b();
    }
}
