/*
 * Handles the result of an activity launched from the channel screen. On success with data, it
 * passes the returned intent to IntentParser together with a ChannelEventHandler for the fragment.
 * After any result, it hides the loading indicator and refreshes now playing.
 */
package app.channel.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.feature.viewer.IntentParser;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ChannelActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ChannelFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ChannelFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK. A cancelled result or missing data skips the parsing but still
        // reaches the two calls below.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                Intrinsics.checkNotNull(intent);
                IntentParser.parseIntent(intent, new ChannelEventHandler(fragment));
            }
        }
        fragment.getMainViewModel().hideLoading();
        fragment.getMainViewModel().refreshNowPlaying();
    }

    public ChannelActivityResultCallback(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
