package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

public final class PlayerCheckRunnable implements Runnable {
    public final LiveFragment fragment;

    public PlayerCheckRunnable(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // hidePickOverlay runs only while getView() is non-null; otherwise this run does nothing.
        if (this.fragment.getView() != null) {
            this.fragment.hidePickOverlay();
        }
    }
}
