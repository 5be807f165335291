/*
 * Socket.IO listener that tries to reconnect the live fragment's socket after a disconnect, as
 * long as the fragment still marks the socket active.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Logs a disconnect and calls connect() on the socket client only while thumbnailVisible is set.
 */
public final class DisconnectListener implements Emitter.Listener {
    public final LiveFragment liveFragment;

    @Override
    public final void call(Object... objArr) {
        LiveFragment liveFragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Timber.w("disconnect");
        // isSocketActive gates the retry; when it is false the disconnect is only logged.
        // socketClient must be non-null at this point or checkNotNull throws.
        if (liveFragment.isSocketActive) {
            Socket socketClient = liveFragment.socketClient;
            Intrinsics.checkNotNull(socketClient);
            socketClient.connect();
        }
    }

    public DisconnectListener(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
