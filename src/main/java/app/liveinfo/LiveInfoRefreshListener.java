/*
 * Connects a SwipeRefreshLayout pull gesture to a reload of the live info held by a
 * LiveInfoFragment's view model.
 */
package app.liveinfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LiveInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveInfoFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each pull calls fetchLiveInfo with true. This listener does not stop the refresh
        // indicator itself, so that is left to whatever handles the fetch result.
        this$0.getLiveInfoViewModel().fetchLiveInfo(true);
    }

    public LiveInfoRefreshListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}
