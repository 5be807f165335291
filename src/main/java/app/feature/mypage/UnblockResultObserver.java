/*
 * Handles unblock results the same way block results are handled. On success the public user state
 * becomes a successful Resource holding false and a localized confirmation appears. A non-null
 * error goes to the system notification view model.
 */
package app.feature.mypage;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.content.model.Resource;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class UnblockResultObserver implements androidx.lifecycle.Observer {
    public final MyPageFragment fragment;

    public UnblockResultObserver (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final MyPageFragment this$0 = fragment;
        final MyPageViewModel.UnblockModel it = (MyPageViewModel.UnblockModel)p0;
        final Boolean success = it.success;
        if (success != null && success) {
            // Success holding false is the counterpart of the true that BlockResultObserver posts,
            // so one state reflects both actions.
            this$0.getViewModel().publicUserState.setValue(new Resource.Success<>(Boolean.FALSE));
            final ErrorViewModel notification = this$0.getSystemNotificationViewModel();
            final String message = this$0.getString(R.string.L_USER_REMOVE_BLOCK_SUCCESS);
            notification.showMessage(message);
        }
        final ErrorResult error = it.error;
        if (error != null) {
            this$0.getSystemNotificationViewModel().showError(error);
        }
    }
}
