/*
 * Runs one of two LiveFragment actions when invoked, chosen by $id. Id 0 reads the view model's
 * current liveDetail and opens a bottom sheet for adding users to the group viewing. Id 1
 * delegates to showGroupViewingSheet(). The invite text and URL are read from the fragment's
 * fields at the moment of the call, so the sheet gets whatever values they hold then.
 */
package unnamed;

import app.feature.dialog.GroupViewingAddUserBottomSheetDialogFragmentArgs;
import app.live.viewer.InviteTextSetter;
import app.content.model.LiveDetail;
import app.content.model.LiveGroupViewingDetail;

import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.AnalyticsShare;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupViewingAddUserLambda extends Lambda implements Function0 {
    public final int $id;
    public final Object $fragment;

    public GroupViewingAddUserLambda(int id, Object fragment) {
        super(0);
        this.$id = id;
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                LiveFragment liveFragment = (LiveFragment) this.$fragment;
                LiveDetail liveDetail = liveFragment.getViewModel().liveDetail.getValue();
                // When no live detail is loaded yet, nothing is shown and the call still returns
                // Unit.
                if (liveDetail != null) {
                    // Stays 0 when the live has no group viewing; that same 0 then goes into both
                    // the dialog args and the ShareLiveGroupViewing analytics object.
                    long groupViewingId = 0;
                    LiveGroupViewingDetail liveGroupViewingDetail = liveDetail.getGroupViewing();
                    if (liveGroupViewingDetail != null) {
                        groupViewingId = liveGroupViewingDetail.getId();
                    }
                    // The sheet gets an InviteTextSetter wrapping this fragment and is shown on
                    // the child fragment manager, tagged with its class name.
                    GroupViewingAddUserBottomSheetDialogFragment.Factory.newInstance(new GroupViewingAddUserBottomSheetDialogFragmentArgs(liveDetail.getLiveInfoId(), groupViewingId, ((LiveFragment) this.$fragment).inviteText, ((LiveFragment) this.$fragment).inviteUrl, new AnalyticsShare.ShareLiveGroupViewing(liveDetail.getChannelId(), liveDetail.getLiveInfoId(), groupViewingId)), new InviteTextSetter((LiveFragment) this.$fragment)).show(((LiveFragment) this.$fragment).getChildFragmentManager(), GroupViewingAddUserBottomSheetDialogFragment.class.getName());
                }
                return Unit.INSTANCE;
            case 1:
                LiveFragment liveFragment2 = (LiveFragment) this.$fragment;
                liveFragment2.showGroupViewingSheet();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
