/*
 * Handles the result of an activity launched from the home fragment. On success, the returned
 * intent is parsed and routed to a MainActivityEventHandler, and then the main view model is
 * reloaded and updated.
 */
package app.feature.home;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.feature.viewer.IntentParser;

import com.braterio.smash.feature.home.HomeFragment;

public final class DetectResultListener implements ActivityResultCallback {
    public final HomeFragment fragment;

    public DetectResultListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        HomeFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                IntentParser.parseIntent(data, new MainActivityEventHandler(fragment));
            }
        }
        // Reload and update run after every result, including a cancellation or a success with no
        // data.
        fragment.getMainViewModel().reload();
        fragment.getMainViewModel().update();
    }
}
