package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEndSocketListener implements n.a.c.a.a_2 {
    public final LiveFragment this$0;

    @Override
    public final void a(Object[] it) {
        LiveFragment this$0 = this.this$0;
        LiveFragment.Companion companion = LiveFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        w.a.a.d("liveEnd");
        // The event payload is ignored, and the live is fetched again so the state comes from a
        // fresh load.
        this$0.getLiveViewerViewModel().fetchLive();
    }

    public LiveEndSocketListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
