/*
 * Reacts to the confirmation result in LiveGroupViewingUserBottomSheetDialogFragment: only the
 * value CONFIRM_LEAVE_GROUP_VIEWING starts leaving the group viewing through
 * GroupViewingViewModel.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.content.model.Resource;
import app.common2.ResultErrorHandler;
import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LeaveGroupConfirmObserver implements Observer<String> {
    public final LiveGroupViewingUserBottomSheetDialogFragment this$0;

    @Override
    public final void onChanged(String str) {
        String it = str;
        LiveGroupViewingUserBottomSheetDialogFragment this$0 = this.this$0;
        LiveGroupViewingUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingUserBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // areEqual also accepts null, so a null value is ignored like any other string.
        if (Intrinsics.areEqual(it, "CONFIRM_LEAVE_GROUP_VIEWING")) {
            GroupViewingViewModel viewModel = this$0.getViewModel();
            // leaveSource is reset to Idle before the launch so observers see a fresh state.
            // ResultErrorHandler writes any thrown error into the same leaveSource. The coroutine
            // runs in the view model's scope, so it ends when the view model is cleared.
            viewModel.leaveSource.setValue(Resource.Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), new ResultErrorHandler<>(viewModel.leaveSource), CoroutineStart.DEFAULT, new GroupViewingViewModel$leaveGroup$2(viewModel, null));
        }
    }

    public LeaveGroupConfirmObserver(LiveGroupViewingUserBottomSheetDialogFragment liveGroupViewingUserBottomSheetDialogFragment) {
        this.this$0 = liveGroupViewingUserBottomSheetDialogFragment;
    }
}
