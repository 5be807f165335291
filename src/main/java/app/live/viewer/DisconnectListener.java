package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

/**
 * Logs a disconnect and calls h() on the socket client only while thumbnailVisible is set.
 */
public final class DisconnectListener implements n.a.c.a.a_2 {
    public final LiveFragment liveFragment;

    @Override
    public final void a(Object... objArr) {
        LiveFragment liveFragment = this.liveFragment;
        LiveFragment.Companion companion = LiveFragment.companion;
        p.m.c.h.e(liveFragment, "this$0");
        w.a.a.e("disconnect");
        if (liveFragment.thumbnailVisible) {
            n.a.b.n_2 socketClient = liveFragment.socketClient;
            // socketClient must be set whenever thumbnailVisible is true, or this assertion fails.
            p.m.c.h.c(socketClient);
            socketClient.h();
        }
    }

    public DisconnectListener(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
