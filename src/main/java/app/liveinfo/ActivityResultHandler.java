/*
 * Handles the result of an activity launched from the live info screen. An OK result that carries
 * data is parsed by IntentParser, which reports to a LiveInfoEventHandler bound to the fragment.
 * Whatever the result code, the main view model then hides loading and refreshes now-playing.
 */
package app.liveinfo;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.feature.viewer.IntentParser;

import com.braterio.smash.feature.live_info.LiveInfoFragment;

/**
 * Passes a successful result's data to LiveInfoEventHandler; then hides loading, refreshes playing.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final LiveInfoFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                IntentParser.parseIntent(data, new LiveInfoEventHandler(fragment));
            }
        }
        // Runs for cancelled and data-less results too, so loading is hidden on every return.
        fragment.getMainViewModel().hideLoading();
        fragment.getMainViewModel().refreshNowPlaying();
    }

    public ActivityResultHandler(LiveInfoFragment fragment) {
        this.fragment = fragment;
    }
}
