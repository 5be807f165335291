/*
 * Makes a click on the viewer screen act like the system back press of its host activity.
 */
package app.pick.viewer;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final PickViewerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // getActivity is null once the fragment is detached, so this check keeps a late click from
        // throwing.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public BackPressClickListener(PickViewerFragment pickViewerFragment) {
        this.fragment = pickViewerFragment;
    }
}
