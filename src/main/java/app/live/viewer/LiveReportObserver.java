/*
 * Turns report results from the live view model into user notifications on the live fragment: a
 * success message for a completed report and an error post for a failed one.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import kotlin.jvm.internal.Intrinsics;

public final class LiveReportObserver implements Observer {
    public final LiveFragment fragment;

    public LiveReportObserver(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveFragment liveFragment = this.fragment;
        LiveViewModel.ReportModel reportModel = (LiveViewModel.ReportModel) obj;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Boolean bool = reportModel.isReportSuccessful;
        // A null flag counts as not successful, so no message is posted.
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String message = liveFragment.getString(R.string.L_REPORT_COMPLETELY);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.L_REPORT_COMPLETELY)");
            systemNotificationViewModel.postMessage(message);
        }
        // Checked independently of the success flag, so a model carrying both posts the message
        // and then the error.
        ErrorResult errorResult = reportModel.error;
        if (errorResult != null) {
            liveFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }
}
