/*
 * Opens the add-user bottom sheet for the group viewing attached to the live shown in a
 * LiveInfoFragment. On click it reads liveInfo from the fragment's LiveInfoViewModel and derives a
 * group viewing id. It packs that id with the fragment's live id, page title, page subtitle and a
 * share payload into dialog args. It then shows the sheet on the fragment's child FragmentManager.
 */
package app.liveinfo;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.content.model.LiveInfoDetail;
import app.content.model.LiveOwnerGroupViewing;
import app.feature.dialog.GroupViewingAddUserBottomSheetDialogFragmentArgs;

import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;
import com.braterio.smash.feature.live_info.LiveInfoFragment;
import com.braterio.smash.model.AnalyticsShare;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Builds a GroupViewingAddUserBottomSheetDialogFragment for the current live, with an
 * LiveInfoRefreshLambda bound to this fragment. Nothing happens while the UiModel or
 * liveInfo is null.
 */
public final class AddViewingUserClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveInfoViewModel.UiModel value = this$0.getLiveInfoViewModel().uiModel.getValue();
        if (value != null) {
            LiveInfoDetail liveInfoDetail = value.liveInfo;
            if (liveInfoDetail != null) {
                LiveOwnerGroupViewing liveOwnerGroupViewing = liveInfoDetail.getGroupViewing();
                long groupViewingId;
                // A live with no group viewing still opens the sheet, with 0 as the group viewing
                // id in both the args and the share payload. For example, channel 7 and live 12
                // with no group viewing give ShareLiveGroupViewing(7, 12, 0).
                if (liveOwnerGroupViewing == null) {
                    groupViewingId = 0L;
                } else {
                    groupViewingId = liveOwnerGroupViewing.getId();
                }
                GroupViewingAddUserBottomSheetDialogFragment.Factory companion = GroupViewingAddUserBottomSheetDialogFragment.Factory;
                // The first argument is the live id from the fragment's navigation args. The share
                // payload instead takes the channel id and live id from the loaded liveInfo.
                GroupViewingAddUserBottomSheetDialogFragmentArgs groupViewingAddUserBottomSheetDialogFragmentArgs = new GroupViewingAddUserBottomSheetDialogFragmentArgs(this$0.getArgs().getLiveInfoId(), groupViewingId, this$0.pageTitle, this$0.pageSubtitle, new AnalyticsShare.ShareLiveGroupViewing(liveInfoDetail.getChannel().getId(), liveInfoDetail.getId(), groupViewingId));
                // The LiveInfoRefreshLambda holds this fragment and is handed to the sheet
                // together with the args.
                GroupViewingAddUserBottomSheetDialogFragment groupViewingAddUserBottomSheetDialogFragment = companion.newInstance(groupViewingAddUserBottomSheetDialogFragmentArgs, new LiveInfoRefreshLambda(this$0));
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Showing it on the child FragmentManager ties the sheet to this fragment; the
                // sheet's class name is the tag.
                groupViewingAddUserBottomSheetDialogFragment.show(childFragmentManager, GroupViewingAddUserBottomSheetDialogFragment.class.getName());
            }
        }
    }

    public AddViewingUserClickListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}
