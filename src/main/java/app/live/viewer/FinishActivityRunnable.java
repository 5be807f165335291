/*
 * Deferred form of closing the live fragment's host activity: whoever runs it finishes the
 * activity at that moment.
 */
package app.live.viewer;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityRunnable implements Runnable {
    public final LiveFragment liveFragment;

    @Override
    public final void run() {
        Fragment fragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // When getActivity() returns null the run does nothing.
        if (activity != null) {
            // getActivity is read when run executes, not when the runnable is created, so the
            // fragment's state at run time decides the outcome.
            activity.finish();
        }
    }

    public FinishActivityRunnable(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
