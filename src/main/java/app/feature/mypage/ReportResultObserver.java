/*
 * Reacts to each user report result. Success shows a localized confirmation through the system
 * notification view model, and a non-null error is shown there too. Unlike the block result, no
 * view model state changes.
 */
package app.feature.mypage;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class ReportResultObserver implements androidx.lifecycle.Observer {
    public final MyPageFragment fragment;

    public ReportResultObserver (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final MyPageFragment this$0 = fragment;
        final MyPageViewModel.ReportModel it = (MyPageViewModel.ReportModel)p0;
        final Boolean success = it.success;
        // A null success counts as false. The two checks are independent, so a model carrying both
        // success and an error shows both.
        if (success != null && success) {
            final ErrorViewModel notification = this$0.getSystemNotificationViewModel();
            final String message = this$0.getString(R.string.L_SEND_USER_REPORT_COMPLETELY);
            notification.showMessage(message);
        }
        final ErrorResult error = it.error;
        if (error != null) {
            this$0.getSystemNotificationViewModel().showError(error);
        }
    }
}
