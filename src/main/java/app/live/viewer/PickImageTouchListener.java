/*
 * Feeds every touch on the pick image to a GestureDetector and reports a click each time a finger
 * lifts.
 */
package app.live.viewer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class PickImageTouchListener implements View.OnTouchListener {
    public final GestureDetector pickImageGestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector pickImageGestureDetector = this.pickImageGestureDetector;
        Intrinsics.checkNotNullParameter(pickImageGestureDetector, "$pickImageGestureDetector");
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // Returning true below consumes the event, so the view's own click handling never
            // runs. Calling performClick here keeps click and accessibility callbacks working.
            view.performClick();
        }
        pickImageGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    public PickImageTouchListener(GestureDetector gestureDetector) {
        this.pickImageGestureDetector = gestureDetector;
    }
}
