/*
 * Reacts to each block result from the my page view model. On success it sets the public user
 * state to a successful Resource holding true and shows a localized confirmation. A non-null error
 * goes to the system notification view model. The two checks are independent, so a model carrying
 * both triggers both.
 */
package app.feature.mypage;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.content.model.Resource;

import com.braterio.smash.R;
import com.braterio.smash.feature.my_page.MyPageFragment;

public final class BlockResultObserver implements androidx.lifecycle.Observer {
    public final MyPageFragment fragment;

    public BlockResultObserver (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final MyPageFragment this$0 = fragment;
        final MyPageViewModel.BlockModel it = (MyPageViewModel.BlockModel)p0;
        final Boolean success = it.success;
        // A null success counts as false, so neither the state change nor the message happens.
        if (success != null && success) {
            this$0.getViewModel().publicUserState.setValue(new Resource.Success<>(Boolean.TRUE));
            final ErrorViewModel notification = this$0.getSystemNotificationViewModel();
            final String message = this$0.getString(R.string.L_USER_BLOCK_SUCCESS);
            notification.showMessage(message);
        }
        final ErrorResult error = it.error;
        if (error != null) {
            this$0.getSystemNotificationViewModel().showError(error);
        }
    }
}
