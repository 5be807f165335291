/*
 * Handles the result of the pick detail screen for MainActivity. An OK result with data is parsed
 * with a MainEventConsumerFull. If the same data carries a positive EXTRA_DELETED_PICK_ID, a
 * deletion message is posted to the system notification view model. Loading is hidden whatever the
 * result.
 */
package app.main;

import android.content.Intent;

import app.common2.ErrorViewModel;
import app.feature.viewer.IntentParser;

import com.braterio.smash.R;
import com.braterio.smash.feature.MainActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PickDetailResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK. Any other code, or a null data intent, skips both parsing and
        // the deletion message.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                IntentParser.parseIntent(data, new MainEventConsumerFull(activity));
                // The id stays 0 when the extra is absent, which is also getLongExtra's default.
                // Only an id above 0 posts the message: for example, 42 posts it, while 0 or -1
                // posts nothing.
                long deletedPickId = 0L;
                Intent deletedIntent = result.getData();
                if (deletedIntent != null) {
                    deletedPickId = deletedIntent.getLongExtra("EXTRA_DELETED_PICK_ID", 0L);
                }
                if (deletedPickId > 0) {
                    ErrorViewModel systemNotificationViewModel = activity.getSystemNotificationViewModel();
                    String string = activity.getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY)");
                    systemNotificationViewModel.postMessage(string);
                }
            }
        }
        // Unlike the other two result callbacks, this one does not call refreshNowPlaying.
        activity.getMainViewModel().hideLoading();
    }

    public PickDetailResultCallback(MainActivity activity) {
        this.activity = activity;
    }
}
