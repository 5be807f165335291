/*
 * On tap, reports the group-viewing click to the live view model through a coroutine and then, if
 * the current live has group viewing, builds and shows the group-viewing user bottom sheet. The
 * sheet receives its ids and owner through an argument Bundle and five callbacks set as fields,
 * all bound to the live fragment. When the live or its group viewing is null, only the coroutine
 * runs.
 */
package app.live.viewer;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import app.content.model.LiveDetail;
import app.content.model.LiveGroupViewingDetail;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;
import com.braterio.smash.model.GroupViewingOwner;

import java.io.Serializable;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.GroupViewingAddUserLambda;
import unnamed.LiveFragmentActionLambda;

public final class GroupViewingUserClickListener implements View.OnClickListener {
    public final LiveFragment liveFragment;

    @Override
    public final void onClick(View view) {
        LiveFragment liveFragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        LiveViewModel liveViewerViewModel = liveFragment.getLiveViewerViewModel();
        Objects.requireNonNull(liveViewerViewModel);
        // The coroutine is launched before the live is checked, so it starts on every tap, even
        // when no sheet is shown.
        BuildersKt.launch(ViewModelKt.getViewModelScope(liveViewerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupViewingClickCoroutine(liveViewerViewModel, null));
        LiveDetail value = liveFragment.getLiveInfoViewModel().live.getValue();
        if (value != null) {
            LiveGroupViewingDetail groupViewing = value.getGroupViewing();
            if (groupViewing != null) {
                LiveGroupViewingUserBottomSheetDialogFragment.Companion companion2 = LiveGroupViewingUserBottomSheetDialogFragment.companion;
                long groupViewingId = groupViewing.getId();
                // The live is read a second time here; checkNotNull throws if the value has become
                // null since the first read.
                LiveDetail value2 = liveFragment.getLiveInfoViewModel().live.getValue();
                Intrinsics.checkNotNull(value2);
                long liveInfoId = value2.getLiveInfoId();
                GroupViewingOwner owner = groupViewing.getOwner();
                // args carries the group-viewing id, the live info id and the owner; for example,
                // ids 12 and 34 end up as the Bundle longs "groupViewingId"=12 and
                // "liveInfoId"=34.
                LiveGroupViewingUserArgs args = new LiveGroupViewingUserArgs(groupViewingId, liveInfoId, owner);
                // The same lambda class serves two listeners, told apart by the first constructor
                // argument, 0 or 1; LiveFragmentActionLambda below works the same way.
                GroupViewingAddUserLambda onAddUserClickListener = new GroupViewingAddUserLambda(0, liveFragment);
                GroupViewingAddUserLambda onGroupViewingClickListener = new GroupViewingAddUserLambda(1, liveFragment);
                UserClickHandler2 onUserClickListener = new UserClickHandler2(liveFragment);
                LiveFragmentActionLambda onMoreUserClickListener = new LiveFragmentActionLambda(0, liveFragment);
                LiveFragmentActionLambda onLeaveFinishListener = new LiveFragmentActionLambda(1, liveFragment);
                Objects.requireNonNull(companion2);
                Intrinsics.checkNotNullParameter(args, "args");
                Intrinsics.checkNotNullParameter(onAddUserClickListener, "onAddUserClickListener");
                Intrinsics.checkNotNullParameter(onGroupViewingClickListener, "onGroupViewingClickListener");
                Intrinsics.checkNotNullParameter(onUserClickListener, "onUserClickListener");
                Intrinsics.checkNotNullParameter(onMoreUserClickListener, "onMoreUserClickListener");
                Intrinsics.checkNotNullParameter(onLeaveFinishListener, "onLeaveFinishListener");
                LiveGroupViewingUserBottomSheetDialogFragment fragment = new LiveGroupViewingUserBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("groupViewingId", args.groupViewingId);
                bundle.putLong("liveInfoId", args.liveInfoId);
                // The owner is stored as a Parcelable if its class implements Parcelable,
                // otherwise as a Serializable. The check is on the declared class, so every call
                // takes the same branch.
                if (Parcelable.class.isAssignableFrom(GroupViewingOwner.class)) {
                    bundle.putParcelable("groupViewingOwner", (Parcelable) (Object) args.groupViewingOwner);
                } else {
                    if (!Serializable.class.isAssignableFrom(GroupViewingOwner.class)) {
                        String message = Intrinsics.stringPlus(GroupViewingOwner.class.getName(),
                                " must implement Parcelable or Serializable or must be an Enum.");
                        // Thrown when the owner type is neither Parcelable nor Serializable,
                        // before any sheet is shown.
                        throw new UnsupportedOperationException(message);
                    }
                    bundle.putSerializable("groupViewingOwner", args.groupViewingOwner);
                }
                fragment.setArguments(bundle);
                // The listeners are set as fields rather than Bundle entries; only the Bundle is
                // kept by the framework when it recreates a fragment from its arguments.
                fragment.onAddUserClickListener = onAddUserClickListener;
                fragment.onGroupViewingClickListener = onGroupViewingClickListener;
                fragment.onUserClickListener = onUserClickListener;
                fragment.onMoreUserClickListener = onMoreUserClickListener;
                fragment.onLeaveFinishListener = onLeaveFinishListener;
                FragmentManager childFragmentManager = liveFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown through the live fragment's child fragment manager, tagged with the
                // sheet's class name.
                fragment.show(childFragmentManager, LiveGroupViewingUserBottomSheetDialogFragment.class.getName());
            }
        }
    }

    public GroupViewingUserClickListener(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }
}
