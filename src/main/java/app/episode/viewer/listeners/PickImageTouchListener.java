package app.episode.viewer.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls performClick when a touch ends and passes every touch event to the gesture detector.
 */
public final class PickImageTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        gestureDetector.onTouchEvent(motionEvent);
        // The touch is always consumed.
        return true;
    }

    public PickImageTouchListener(GestureDetector gestureDetector2) {
        gestureDetector = gestureDetector2;
    }
}
