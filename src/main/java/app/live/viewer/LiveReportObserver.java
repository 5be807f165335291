package app.live.viewer;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import p.m.c.h;

/**
 * Turns each report result from the live view model into system notifications. Success and error
 * are checked separately, so one model can post both. A null success flag counts as not
 * successful.
 */
public final class LiveReportObserver implements k.r.j0 {
    public final LiveFragment fragment;

    public LiveReportObserver(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void d(Object obj) {
        LiveFragment liveFragment = this.fragment;
        LiveViewModel.ReportModel reportModel = (LiveViewModel.ReportModel) obj;
        LiveFragment.Companion companion = LiveFragment.companion;
        h.e(liveFragment, "this$0");
        Boolean bool = reportModel.isReportSuccessful;
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String message = liveFragment.u0(R.string.L_REPORT_COMPLETELY);
            h.d(message, "getString(R.string.L_REPORT_COMPLETELY)");
            systemNotificationViewModel.postMessage(message);
        }
        // The error is posted whatever the success flag says.
        ErrorResult errorResult = reportModel.error;
        if (errorResult != null) {
            liveFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }
}
