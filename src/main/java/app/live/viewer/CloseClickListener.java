/*
 * Closes the host activity when the view is clicked, by finishing the activity that the held
 * fragment is attached to.
 */
package app.live.viewer;

import android.app.Activity;
import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveFragment;

public final class CloseClickListener implements View.OnClickListener {
    public final LiveFragment fragment;

    public CloseClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // getActivity() returns null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
