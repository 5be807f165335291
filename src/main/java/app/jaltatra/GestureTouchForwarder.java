/*
 * Touch listener with the same steps as GestureClickThroughListener: each MotionEvent triggers
 * performClick on the view, is then passed to the stored GestureDetector, and is consumed.
 */
package app.jaltatra;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GestureTouchForwarder implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchForwarder(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        view.performClick();
        gestureDetector.onTouchEvent(motionEvent);
        // true marks the event as handled, so the view's onTouchEvent does not run and only the
        // detector interprets the gesture.
        return true;
    }
}
