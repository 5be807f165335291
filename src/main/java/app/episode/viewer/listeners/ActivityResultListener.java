/*
 * Reacts to an activity result for the episode viewer. RESULT_CANCELED finishes the activity,
 * RESULT_OK emits Unit into the view model's subscriptionCompleted, and any other code does
 * nothing.
 */
package app.episode.viewer.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity;

import kotlin.Unit;

public final class ActivityResultListener implements ActivityResultCallback {
    public final EpisodeViewerActivity activity;

    public ActivityResultListener(EpisodeViewerActivity episodeViewerActivity) {
        this.activity = episodeViewerActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EpisodeViewerActivity episodeViewerActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int resultCode = result.getResultCode();
        // Codes other than OK and CANCELED, such as RESULT_FIRST_USER, fall through both branches
        // and leave the activity as it is.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                episodeViewerActivity.finish();
            }
        } else {
            // Unit carries no data, so the emission itself is the signal.
            episodeViewerActivity.getViewModel().subscriptionCompleted.setValue(Unit.INSTANCE);
        }
    }
}
