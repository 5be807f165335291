/*
 * Turns a swipe-to-refresh gesture on the channel screen into a channel fetch on the fragment's
 * state view model.
 */
package app.channel.listeners;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ChannelRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final ChannelFragment fragment;

    @Override
    public final void onRefresh() {
        ChannelFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Every swipe passes true, and fetchChannel decides what that flag changes.
        fragment.getStateViewModel().fetchChannel(true);
    }

    public ChannelRefreshListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
