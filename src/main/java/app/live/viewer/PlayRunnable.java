/*
 * Sets the fragment's pick view model state to PlayerMode.PLAY each time it runs.
 */
package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

public final class PlayRunnable implements Runnable {
    public final LiveFragment fragment;

    public PlayRunnable(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.getPickViewModel().setState(PlayerMode.PLAY);
    }
}
