package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import io.socket.emitter.Emitter;
import timber.log.Timber;

public final class ConnectTimeoutHandler implements Emitter.Listener {
    public final LiveFragment fragment;

    public ConnectTimeoutHandler(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object... args) {
        Timber.i("connect timeout");
        // After logging, connect() is called on the socket only while reconnectEnabled is set.
        if (this.fragment.isSocketActive) {
            this.fragment.socketClient.connect();
        }
    }
}
