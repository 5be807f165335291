/*
 * Watches error codes posted to the live fragment and closes the host activity for two of them;
 * any other string, or null, is ignored.
 */
package app.live.viewer;

import android.app.Activity;

import androidx.lifecycle.Observer;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final LiveFragment liveFragment;

    @Override
    public final void onChanged(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        if (Intrinsics.areEqual(str, "ERROR_ENTER_GROUP_VIEWING")) {
            // An enter-group-viewing error closes the screen only when no live has been loaded
            // yet; once currentLive is set, the screen stays open.
            if (liveFragment.currentLive == null) {
                Activity activity = liveFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (Intrinsics.areEqual(str, "ERROR_PROHIBITED_REGION")) {
            // A prohibited region error finishes the activity whenever one is attached, whatever
            // the live state.
            Activity activity = liveFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public ErrorObserver(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
