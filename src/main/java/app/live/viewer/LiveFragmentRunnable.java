/*
 * Wraps LiveFragment.schedulePeriodicUpdate as a Runnable so it can be passed to any API that
 * takes one; run() only forwards the call.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentRunnable implements Runnable {
    public final LiveFragment this$0;

    @Override
    public final void run() {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.schedulePeriodicUpdate();
    }

    public LiveFragmentRunnable(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
