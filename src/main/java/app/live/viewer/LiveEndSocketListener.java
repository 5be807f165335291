/*
 * Handles the socket's live-end event for LiveFragment by logging it and refetching the live
 * through LiveViewModel; the event arguments are not read.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LiveEndSocketListener implements Emitter.Listener {
    public final LiveFragment this$0;

    @Override
    public final void call(Object[] it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.i("liveEnd");
        this$0.getLiveViewerViewModel().fetchLive();
    }

    public LiveEndSocketListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
