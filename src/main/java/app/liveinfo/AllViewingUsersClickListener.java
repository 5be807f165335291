/*
 * Opens the sheet that lists the users of the group viewing attached to the live in a
 * LiveInfoFragment. The click reads liveInfo from the fragment's LiveInfoViewModel. Only when a
 * group viewing exists does it build the sheet from that group viewing's id, with two callbacks
 * bound to the fragment. It then shows the sheet as a child dialog.
 */
package app.liveinfo;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.content.model.LiveInfoDetail;
import app.content.model.LiveOwnerGroupViewing;
import app.feature.dialog.LiveGroupViewingAllUserBottomSheetDialogFragmentArgs;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;
import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AllViewingUsersClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveInfoViewModel.UiModel value = this$0.getLiveInfoViewModel().uiModel.getValue();
        LiveInfoDetail liveInfoDetail = value == null ? null : value.liveInfo;
        if (liveInfoDetail != null) {
            LiveOwnerGroupViewing liveOwnerGroupViewing = liveInfoDetail.getGroupViewing();
            // Unlike the add-user listener, which falls back to id 0, a missing group viewing here
            // means nothing is shown.
            if (liveOwnerGroupViewing != null) {
                LiveGroupViewingAllUserBottomSheetDialogFragment.Companion companion = LiveGroupViewingAllUserBottomSheetDialogFragment.Companion;
                // ShowUserDetailLambda and LiveInfoDismissRefreshLambda each capture this
                // fragment, so the sheet can call back into it while it is shown.
                LiveGroupViewingAllUserBottomSheetDialogFragment liveGroupViewingAllUserBottomSheetDialogFragment = companion.newInstance(new LiveGroupViewingAllUserBottomSheetDialogFragmentArgs(liveOwnerGroupViewing.getId()),
                        new ShowUserDetailLambda(this$0), new LiveInfoDismissRefreshLambda(this$0));
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // The sheet is tagged with its class name on the child FragmentManager.
                liveGroupViewingAllUserBottomSheetDialogFragment.show(childFragmentManager, LiveGroupViewingAllUserBottomSheetDialogFragment.class.getName());
            }
        }
    }

    public AllViewingUsersClickListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}
