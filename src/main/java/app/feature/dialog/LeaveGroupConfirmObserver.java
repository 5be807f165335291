/*
 * Watches string emissions for the group viewing sheet and starts leaving group viewing when the
 * value equals "CONFIRM_LEAVE_GROUP_VIEWING". Any other value is ignored.
 */
package app.feature.dialog;

import androidx.lifecycle.ViewModelKt;
import app.content.model.Resource;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveGroupConfirmObserver implements androidx.lifecycle.Observer {
    public final LiveGroupViewingAllUserBottomSheetDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = this.fragment;
        // A value that is not a String throws ClassCastException at this cast.
        String str = (String) obj;
        LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.COMPANION;
        Intrinsics.checkNotNullParameter(liveGroupViewingAllUserBottomSheetDialogFragment, "this$0");
        // areEqual accepts null on either side, so a null emission is simply treated as no match
        // instead of throwing.
        if (Intrinsics.areEqual(str, "CONFIRM_LEAVE_GROUP_VIEWING")) {
            LiveGroupViewingAllUserBottomSheetViewModel viewModel = liveGroupViewingAllUserBottomSheetDialogFragment.getViewModel();
            viewModel.leaveGroupViewing();
        }
    }

    public LeaveGroupConfirmObserver(LiveGroupViewingAllUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }
}
