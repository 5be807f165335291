package app.live.viewer;

import app.content.model.ErrorResult;
import app.common2.ErrorViewModel;
import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

/**
 * Shows the unblock result.
 */
public final class BlockRemovalObserver implements k.r.j0 {
    public final LiveFragment liveFragment;

    @Override
    public final void d(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        LiveViewModel.UnblockModel unblockModel = (LiveViewModel.UnblockModel) obj;
        LiveFragment.Companion companion = LiveFragment.companion;
        p.m.c.h.e(liveFragment, "this$0");
        Boolean bool = unblockModel.isUnblockSuccessful;
        // Only an explicit true shows the success message; null and false show nothing.
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String u0 = liveFragment.u0(R.string.L_USER_REMOVE_BLOCK_SUCCESS);
            p.m.c.h.d(u0, "getString(R.string.L_USER_REMOVE_BLOCK_SUCCESS)");
            systemNotificationViewModel.postMessage(u0);
        }
        ErrorResult errorResult = unblockModel.error;
        // Checked apart from success, so one model can post both a message and an error.
        if (errorResult != null) {
            liveFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }

    public BlockRemovalObserver(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
