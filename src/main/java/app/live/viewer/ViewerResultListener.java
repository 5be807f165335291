package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveViewerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result returned to the viewer activity.
 */
public final class ViewerResultListener implements k.a.e.b_2 {
    public final LiveViewerActivity activity;

    @Override
    public final void a(Object output) {
        k.a.e.a result = (k.a.e.a) output;
        int i = LiveViewerActivity.NOT_SET;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is RESULT_OK and asks the subscription view model to reload. 0 is RESULT_CANCELED and
        // closes the viewer. Any other code is ignored.
        int resultCode = result.p;
        if (resultCode != -1) {
            if (resultCode == 0) {
                LiveViewerActivity liveViewerActivity = this.activity;
                liveViewerActivity.finish();
            }
        } else {
            LiveViewerActivity liveViewerActivity = this.activity;
            liveViewerActivity.getSubscriptionViewModel().reloadEvent.l(Unit.INSTANCE);
        }
    }

    public ViewerResultListener(LiveViewerActivity liveViewerActivity) {
        this.activity = liveViewerActivity;
    }
}
