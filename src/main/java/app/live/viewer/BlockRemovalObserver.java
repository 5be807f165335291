/*
 * Reacts to an unblock result from the live view model by posting a success message, an error, or
 * both to the system notification view model. The two checks are independent, so a model with a
 * true flag and an error posts both.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import app.content.model.ErrorResult;
import app.common2.ErrorViewModel;
import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BlockRemovalObserver implements Observer {
    public final LiveFragment liveFragment;

    @Override
    public final void onChanged(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        LiveViewModel.UnblockModel unblockModel = (LiveViewModel.UnblockModel) obj;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Boolean bool = unblockModel.isUnblockSuccessful;
        // A null flag counts as false, so no success message is shown for it.
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String u0 = liveFragment.getString(R.string.L_USER_REMOVE_BLOCK_SUCCESS);
            Intrinsics.checkNotNullExpressionValue(u0, "getString(R.string.L_USER_REMOVE_BLOCK_SUCCESS)");
            systemNotificationViewModel.postMessage(u0);
        }
        ErrorResult errorResult = unblockModel.error;
        if (errorResult != null) {
            liveFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }

    public BlockRemovalObserver(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
