/*
 * Handles a finished activity launch for MainActivity. An OK result with data is parsed with a
 * MainEventConsumerWithError bound to the activity. Loading is then hidden and now-playing
 * refreshed, whatever the result.
 */
package app.main;

import android.content.Intent;

import app.feature.viewer.IntentParser;

import com.braterio.smash.feature.MainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class IntentResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK. A cancelled result, or one with no data intent, skips parsing
        // but still reaches the two calls below.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                IntentParser.parseIntent(data, new MainEventConsumerWithError(activity));
            }
        }
        activity.getMainViewModel().hideLoading();
        activity.getMainViewModel().refreshNowPlaying();
    }

    public IntentResultCallback(MainActivity activity) {
        this.activity = activity;
    }
}
