/*
 * Wraps the viewer fragment's reload call in a Runnable, so a reload can be posted or passed
 * wherever a Runnable is expected.
 */
package app.pick.viewer;

import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

public final class ReloadRunnable implements Runnable {
    public final PickViewerFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        PickViewerFragment fragment = this.fragment;
        fragment.reload();
    }

    public ReloadRunnable(PickViewerFragment pickViewerFragment) {
        this.fragment = pickViewerFragment;
    }
}
