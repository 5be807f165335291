package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectErrorListener implements n.a.c.a.a_2 {
    public final LiveFragment this$0;

    @Override
    public final void a(Object[] it) {
        LiveFragment this$0 = this.this$0;
        LiveFragment.Companion companion = LiveFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        w.a.a.e("connect error");
        // Every connect error is logged. The client is only touched while isSocketActive is true,
        // and socketClient must be non-null at that point.
        boolean active = this$0.isSocketActive;
        if (active) {
            n.a.b.n_2 socketClient = this$0.socketClient;
            Intrinsics.checkNotNull(socketClient);
            socketClient.h();
        }
    }

    public ConnectErrorListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
