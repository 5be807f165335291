/*
 * Handles touches on the live viewer. On a finger lift it reports a click and, if the pick overlay
 * is showing with a current pick, launches PickTapTask in the fragment's lifecycle scope. Every
 * event also goes to the scale and gesture detectors.
 */
package app.live.viewer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewerTouchListener implements View.OnTouchListener {
    public final LiveFragment fragment;
    public final ScaleGestureDetector scaleGestureDetector;
    public final GestureDetector gestureDetector;

    public ViewerTouchListener(LiveFragment fragment, ScaleGestureDetector scaleGestureDetector, GestureDetector gestureDetector) {
        this.fragment = fragment;
        this.scaleGestureDetector = scaleGestureDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        LiveFragment fragment = this.fragment;
        // getAction() is compared without masking, so only a primary ACTION_UP matches and
        // ACTION_POINTER_UP does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // performClick() keeps the view's click and accessibility handling working while this
            // listener consumes the raw touches.
            view.performClick();
            if (fragment.isPickOverlayVisible() && fragment.currentPick != null) {
                // launch the tap handling coroutine in the fragment's scope
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickTapTask(fragment, null));
            }
        }
        // Both detectors see every event, including the ACTION_UP handled above.
        this.scaleGestureDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        // Returning true consumes the gesture, so the view keeps receiving the later events in the
        // sequence.
        return true;
    }
}
