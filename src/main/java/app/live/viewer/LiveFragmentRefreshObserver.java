/*
 * Refetches the live through LiveViewModel.fetchLive each time the observed Unit LiveData emits.
 * The emitted value carries no data and is ignored.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentRefreshObserver implements Observer<Unit> {
    public final LiveFragment this$0;

    @Override
    public final void onChanged(Unit unit) {
        Unit t = unit;
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getLiveViewerViewModel().fetchLive();
    }

    public LiveFragmentRefreshObserver(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
