/*
 * Handles a numeric id passed to a LiveFragment callback, with $id choosing the action. Id 0 opens
 * a bottom sheet listing all users for that id, wiring in a UserClickHandler and an
 * ActivityFinisher that both wrap the fragment. Id 1 sends a leave-from-pod analytics event for
 * the current group viewing, then switches the viewer to the given id through openLiveViewer. The
 * argument must be a Number, or the cast throws ClassCastException.
 */
package unnamed;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.feature.dialog.LiveGroupViewingAllUserBottomSheetDialogFragmentArgs;
import app.live.viewer.ActivityFinisher;
import app.live.viewer.UserClickHandler;
import app.content.model.LiveDetail;
import app.content.model.LiveGroupViewingDetail;

import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LiveFragmentActionLambda extends Lambda implements Function1 {
    public final int $id;
    public final Object $fragment;

    public LiveFragmentActionLambda(int id, Object fragment) {
        super(1);
        this.$id = id;
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // Any Number type is accepted and narrowed to long, so an Integer 7 becomes 7L for
                // the sheet args.
                long longValue = ((Number) obj).longValue();
                LiveFragment liveFragment = (LiveFragment) this.$fragment;
                LiveGroupViewingAllUserBottomSheetDialogFragment fragment = LiveGroupViewingAllUserBottomSheetDialogFragment.Companion.newInstance(
                        new LiveGroupViewingAllUserBottomSheetDialogFragmentArgs(longValue), new UserClickHandler(liveFragment), new ActivityFinisher(liveFragment));
                FragmentManager fragmentManager = ((LiveFragment) this.$fragment).getChildFragmentManager();
                // Throws if getChildFragmentManager() returned null, before show() is reached.
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                // The class name is passed as the tag, together with the child fragment manager.
                fragment.show(fragmentManager, LiveGroupViewingAllUserBottomSheetDialogFragment.class.getName());
                return Unit.INSTANCE;
            case 1:
                long longValue2 = ((Number) obj).longValue();
                LiveFragment liveFragment2 = (LiveFragment) this.$fragment;
                LiveDetail liveDetail = liveFragment2.getViewModel().liveDetail.getValue();
                // The event is only sent when both the live detail and its group viewing are
                // present, but openLiveViewer runs in every case, even when the detail is null.
                if (liveDetail != null) {
                    LiveGroupViewingDetail liveGroupViewingDetail = liveDetail.getGroupViewing();
                    if (liveGroupViewingDetail != null) {
                        // The pod id is the group viewing id, paired with the live's channel id
                        // and live info id.
                        EventTrackingKt.sendEventWith3Params(EventName.LEAVE_FROM_POD, EventParams.CHANNEL_ID, liveDetail.getChannelId(), EventParams.LIVE_INFO_ID, liveDetail.getLiveInfoId(), EventParams.POD_ID, liveGroupViewingDetail.getId());
                    }
                }
                ((LiveFragment) this.$fragment).openLiveViewer(longValue2);
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
