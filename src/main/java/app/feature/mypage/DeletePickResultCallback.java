/*
 * Handles the result of an activity launched from the user pick screen. For an OK result that
 * carries data, the intent is parsed with a UserPickEventHandler bound to the fragment. A positive
 * deleted pick id then sends a PICK_DELETE tracking event and shows a localized deletion message.
 * Whatever the outcome, the main view model's loading indicator is hidden at the end.
 */
package app.feature.mypage;

import android.content.Intent;

import app.main.MainViewModel;
import app.common2.ErrorViewModel;
import app.feature.viewer.IntentParser;
import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.UserPickFragment;

public final class DeletePickResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final UserPickFragment pickFragment;

    public DeletePickResultCallback (final UserPickFragment pickFragment) {
        this.pickFragment = pickFragment;
    }

    @Override
    public final void onActivityResult (final Object p0) {
        final UserPickFragment this$0 = pickFragment;
        final androidx.activity.result.ActivityResult it = (androidx.activity.result.ActivityResult)p0;
        // Only a result whose result code is -1 and that carries data is parsed.
        if (it.getResultCode() == -1) {
            final Intent data = it.getData();
            if (data != null) {
                IntentParser.parseIntent(data, new UserPickEventHandler(this$0));
                final Intent resultData = it.getData();
                // A missing extra defaults to 0, which the check below treats as no deletion. Only
                // ids above zero are tracked and announced.
                final long deletedPickId;
                if (resultData == null) {
                    deletedPickId = 0L;
                } else {
                    deletedPickId = resultData.getLongExtra("EXTRA_DELETED_PICK_ID", 0L);
                }
                if (deletedPickId > 0L) {
                    EventTrackingKt.sendEvent(EventName.PICK_DELETE, EventParams.PICK_ID, deletedPickId);
                    final Object value = this$0.systemNotificationViewModelDelegate.getValue();
                    final ErrorViewModel notification = (ErrorViewModel) value;
                    final String message = this$0.getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY);
                    notification.showMessage(message);
                }
            }
        }
        // Sits outside both checks, so loading is hidden for canceled results and for results
        // without data too.
        final Object value = this$0.mainViewModelDelegate.getValue();
        ((MainViewModel) value).hideLoading();
    }
}
