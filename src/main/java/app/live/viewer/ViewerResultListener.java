/*
 * Handles the result returned to LiveViewerActivity from a launched screen: an OK result reloads
 * subscription data, and a canceled result closes the viewer.
 */
package app.live.viewer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.braterio.smash.feature.live_viewer.LiveViewerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerResultListener implements ActivityResultCallback {
    public final LiveViewerActivity activity;

    @Override
    public final void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        int i = LiveViewerActivity.NOT_SET;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other code, such as a custom
        // user-defined value, is ignored.
        if (resultCode != -1) {
            if (resultCode == 0) {
                LiveViewerActivity liveViewerActivity = this.activity;
                liveViewerActivity.finish();
            }
        } else {
            LiveViewerActivity liveViewerActivity = this.activity;
            // Setting Unit on reloadEvent notifies its observers; the value itself carries no
            // data.
            liveViewerActivity.getSubscriptionViewModel().reloadEvent.setValue(Unit.INSTANCE);
        }
    }

    public ViewerResultListener(LiveViewerActivity liveViewerActivity) {
        this.activity = liveViewerActivity;
    }
}
