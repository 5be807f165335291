/*
 * Leaves the viewer when its error state reports ERROR_PROHIBITED_REGION, by running the host
 * activity's back press; every other value, null included, is ignored.
 */
package app.pick.viewer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProhibitedRegionObserver implements Observer {
    public final PickViewerFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String result = (String) obj;
        if (Intrinsics.areEqual(result, "ERROR_PROHIBITED_REGION")) {
            // A detached fragment has no activity, and in that case the error is not acted on.
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    public ProhibitedRegionObserver(PickViewerFragment pickViewerFragment) {
        this.fragment = pickViewerFragment;
    }
}
