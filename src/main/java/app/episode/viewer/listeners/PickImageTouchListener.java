package app.episode.viewer.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls performClick for every touch event and then passes the event to the gesture detector.
 */
public final class PickImageTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        // This runs on down, move and up events alike, so a click listener can fire several times
        // per gesture.
        view.performClick();
        gestureDetector.onTouchEvent(motionEvent);
        // The touch is always consumed.
        return true;
    }

    public PickImageTouchListener(GestureDetector gestureDetector2) {
        gestureDetector = gestureDetector2;
    }
}
