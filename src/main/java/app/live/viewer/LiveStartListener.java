/*
 * Socket event listener that logs the start of the live and calls onLiveStarted() on the
 * fragment's LiveViewerViewModel. The event arguments are ignored.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LiveStartListener implements Emitter.Listener {
    public final LiveFragment fragment;

    public LiveStartListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void call(Object[] objArr) {
        LiveFragment liveFragment = this.fragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Timber.i("liveStart");
        liveFragment.getLiveViewerViewModel().onLiveStarted();
    }
}
