/*
 * Routes every touch on the video view to both a scale detector and a general gesture detector.
 * When the finger lifts, it also performs a click and moves the pick position to the player's
 * current position.
 */
package app.episode.viewer.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class GestureTouchListener implements View.OnTouchListener {
    public final EpisodeVideoFragment fragment;
    public final ScaleGestureDetector scaleGestureDetector;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(EpisodeVideoFragment episodeVideoFragment, ScaleGestureDetector scaleGestureDetector, GestureDetector gestureDetector) {
        this.fragment = episodeVideoFragment;
        this.scaleGestureDetector = scaleGestureDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EpisodeVideoFragment episodeVideoFragment = this.fragment;
        ScaleGestureDetector scaleGestureDetector = this.scaleGestureDetector;
        GestureDetector gestureDetector = this.gestureDetector;
        // 1 is MotionEvent.ACTION_UP. Because this listener consumes the touch, performClick is
        // called here so that click and accessibility handling still fire.
        if (motionEvent.getAction() == 1) {
            view.performClick();
            episodeVideoFragment.seekForPick(episodeVideoFragment.episodePlayer.getCurrentPosition());
        }
        // Both detectors see each event, including the ACTION_UP. Returning true consumes the
        // event, so the view's own onTouchEvent is not called.
        scaleGestureDetector.onTouchEvent(motionEvent);
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
