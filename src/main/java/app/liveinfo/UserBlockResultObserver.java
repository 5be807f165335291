/*
 * Turns each BlockModel that a LiveInfoViewModel emits into notices for a LiveInfoFragment. A
 * successful block posts a localized success message, and any carried error is posted too. Both go
 * through the fragment's system notification view model.
 */
package app.liveinfo;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class UserBlockResultObserver implements Observer {
    public final LiveInfoFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveInfoFragment this$0 = this.fragment;
        LiveInfoViewModel.BlockModel state = (LiveInfoViewModel.BlockModel) obj;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean bool = state.isBlockSuccessful;
        // isBlockSuccessful is nullable; null and false both skip the success message.
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = this$0.getSystemNotificationViewModel();
            String string = this$0.getString(R.string.L_USER_BLOCK_SUCCESS);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.L_USER_BLOCK_SUCCESS)");
            systemNotificationViewModel.postMessage(string);
        }
        ErrorResult errorResult = state.error;
        // The error check does not depend on the success check. A state with both set posts a
        // message and an error, and a state with neither posts nothing.
        if (errorResult != null) {
            this$0.getSystemNotificationViewModel().postError(errorResult);
        }
    }

    public UserBlockResultObserver(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}
