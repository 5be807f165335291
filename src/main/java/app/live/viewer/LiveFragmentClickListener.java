/*
 * Opens LiveFragment's live info detail sheet on click; the clicked view itself is not used.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentClickListener implements View.OnClickListener {
    public final LiveFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showLiveInfoDetailSheet();
    }

    public LiveFragmentClickListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
