package app.live.viewer;

import android.app.Activity;

import com.braterio.smash.feature.live_viewer.LiveFragment;

/**
 * Finishes the activity for two error codes.
 */
public final class ErrorObserver implements k.r.j0 {
    public final LiveFragment liveFragment;

    @Override
    public final void d(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        String str = (String) obj;
        LiveFragment.Companion companion = LiveFragment.companion;
        p.m.c.h.e(liveFragment, "this$0");
        if (p.m.c.h.a(str, "ERROR_ENTER_GROUP_VIEWING")) {
            // Entering group viewing finishes only when no live is showing yet.
            if (liveFragment.currentLive == null) {
                Activity activity = liveFragment.N();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (p.m.c.h.a(str, "ERROR_PROHIBITED_REGION")) {
            Activity activity = liveFragment.N();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public ErrorObserver(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
