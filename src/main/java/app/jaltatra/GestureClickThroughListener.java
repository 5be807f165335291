package app.jaltatra;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import p.m.c.h;

public final class GestureClickThroughListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureClickThroughListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        p.p.f<Object>[] properties = JaltaTraFragment.bindingProperties;
        h.e(gestureDetector, "$gestureDetector");
        // performClick runs before the detector on every touch event, including moves. Returning
        // true consumes the event, so the view's own touch handling never runs.
        view.performClick();
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
