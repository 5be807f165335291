/*
 * Logs a socket connect error for LiveFragment and, while the fragment marks its socket as active,
 * asks the same client to connect again.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ConnectErrorListener implements Emitter.Listener {
    public final LiveFragment this$0;

    @Override
    public final void call(Object[] it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.w("connect error");
        boolean active = this$0.isSocketActive;
        if (active) {
            Socket socketClient = this$0.socketClient;
            // socketClient must be set whenever isSocketActive is true; otherwise this check
            // throws.
            Intrinsics.checkNotNull(socketClient);
            socketClient.connect();
        }
    }

    public ConnectErrorListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
