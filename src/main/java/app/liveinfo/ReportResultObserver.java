/*
 * Turns a LiveInfoViewModel.ReportModel into notifications through the fragment's system
 * notification view model. It posts a completion message on success and the error when one is
 * present.
 */
package app.liveinfo;

import androidx.lifecycle.Observer;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_info.LiveInfoFragment;

import app.content.model.ErrorResult;
import app.common2.ErrorViewModel;

public final class ReportResultObserver implements Observer {
    public final LiveInfoFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LiveInfoViewModel.ReportModel result = (LiveInfoViewModel.ReportModel) o;
        Boolean isReportSuccessful = result.isReportSuccessful;
        // A null result is treated like false. The two checks are independent, so a model with
        // both success and an error posts both.
        if (isReportSuccessful != null && isReportSuccessful) {
            ErrorViewModel systemNotificationViewModel = fragment.getSystemNotificationViewModel();
            String message = fragment.getString(R.string.L_REPORT_COMPLETELY);
            systemNotificationViewModel.postMessage(message);
        }
        ErrorResult error = result.error;
        if (error != null) {
            fragment.getSystemNotificationViewModel().postError(error);
        }
    }

    public ReportResultObserver(LiveInfoFragment fragment) {
        this.fragment = fragment;
    }
}
