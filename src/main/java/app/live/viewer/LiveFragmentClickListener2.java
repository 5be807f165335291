/*
 * Opens the group-viewing sheet on the live fragment when the bound view is tapped;
 * showGroupViewingSheet does all the work.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentClickListener2 implements View.OnClickListener {
    public final LiveFragment liveFragment;

    @Override
    public final void onClick(View view) {
        LiveFragment liveFragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        liveFragment.showGroupViewingSheet();
    }

    public LiveFragmentClickListener2(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
