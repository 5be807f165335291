/*
 * Touch listener that reports every MotionEvent as a click on the view, then feeds the event to
 * the stored GestureDetector and consumes it.
 */
package app.jaltatra;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GestureClickThroughListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureClickThroughListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        // Runs for each event delivered, down, move and up alike, before the detector sees it;
        // returning true keeps the view's own touch handling from running.
        view.performClick();
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
