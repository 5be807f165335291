package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Socket callback that logs "liveStart" and calls onLiveStarted on the viewer view model. The
 * event arguments are ignored.
 */
public final class LiveStartListener implements n.a.c.a.a_2 {
    public final LiveFragment fragment;

    public LiveStartListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void a(Object[] objArr) {
        LiveFragment liveFragment = this.fragment;
        LiveFragment.Companion companion = LiveFragment.companion;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        w.a.a.d("liveStart");
        liveFragment.getLiveViewerViewModel().onLiveStarted();
    }
}
