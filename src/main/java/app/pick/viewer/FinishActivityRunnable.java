/*
 * Wraps finishing the pick viewer activity in a Runnable, so that finishing can be posted to a
 * Handler and run later instead of at once.
 */
package app.pick.viewer;

import android.app.Activity;

import com.braterio.smash.feature.pick_viewer.PickViewerActivity;

public final class FinishActivityRunnable implements Runnable {
    public final PickViewerActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        activity.finish();
    }

    public FinishActivityRunnable(PickViewerActivity pickViewerActivity) {
        this.activity = pickViewerActivity;
    }
}
