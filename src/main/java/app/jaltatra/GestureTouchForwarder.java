package app.jaltatra;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import p.m.c.h;

public final class GestureTouchForwarder implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchForwarder(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        p.p.f<Object>[] properties = JaltaTraFragment.bindingProperties;
        h.e(gestureDetector, "$gestureDetector");
        // Same behaviour as GestureClickThroughListener: performClick, then the detector for every
        // event. Returning true means the view never handles the touch itself.
        view.performClick();
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
