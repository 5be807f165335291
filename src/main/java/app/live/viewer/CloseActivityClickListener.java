/*
 * Closes the live fragment's host activity when the bound view is tapped.
 */
package app.live.viewer;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final LiveFragment liveFragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        // When getActivity() returns null the click does nothing.
        if (activity != null) {
            // finish() ends the whole activity, not just this fragment, so every other fragment it
            // hosts closes as well.
            activity.finish();
        }
    }

    public CloseActivityClickListener(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
