/*
 * Handles the result of an activity launched from the live fragment. On a successful result with
 * data, it passes the intent to IntentParser with a LiveFragmentEventHandler, then shows a
 * completion message if a pick was deleted.
 */
package app.live.viewer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.common2.ErrorViewModel;
import app.feature.viewer.IntentParser;

public final class PickDeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LiveFragment fragment;

    public PickDeleteResultCallback(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; cancelled and any other results are ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // The data goes to the LiveFragmentEventHandler first; the deletion message follows.
                IntentParser.parse(data, new LiveFragmentEventHandler(this.fragment));
                Intent resultData = result.getData();
                // A missing extra or missing data defaults the id to 0, so only a positive deleted
                // pick id shows the message: 42 shows it, while 0 or -1 does not.
                if ((resultData == null ? 0L : resultData.getLongExtra("EXTRA_DELETED_PICK_ID", 0L)) > 0L) {
                    ErrorViewModel systemNotificationViewModel = this.fragment.getSystemNotificationViewModel();
                    String message = this.fragment.getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY);
                    systemNotificationViewModel.showMessage(message);
                }
            }
        }
    }
}
