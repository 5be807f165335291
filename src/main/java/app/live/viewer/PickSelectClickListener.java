/*
 * On tap, opens the pick select bottom sheet for the live captured at construction, passing its id
 * in the arguments and a callback bound to the live fragment. Because the live is captured when
 * the listener is created, a listener built for an earlier live still opens the sheet with that
 * live's id.
 */
package app.live.viewer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.content.model.LiveDetail;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PickSelectClickListener implements View.OnClickListener {
    public final LiveDetail live;
    public final LiveFragment liveFragment;

    @Override
    public final void onClick(View view) {
        LiveDetail liveDetail = this.live;
        LiveFragment liveFragment = this.liveFragment;
        Intrinsics.checkNotNullParameter(liveDetail, "$live");
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        LivePickSelectBottomSheetDialogFragment.SelectSheetCompanion selectSheetCompanion = LivePickSelectBottomSheetDialogFragment.companion;
        // Only the live's id goes into the arguments; for example, id 42 becomes the Bundle long
        // "liveId" = 42.
        LivePickSelectArgs livePickSelectArgs = new LivePickSelectArgs(liveDetail.getId());
        LivePickSelectedCallback livePickSelectedCallback = new LivePickSelectedCallback(liveFragment);
        Objects.requireNonNull(selectSheetCompanion);
        Intrinsics.checkNotNullParameter(livePickSelectArgs, "args");
        Intrinsics.checkNotNullParameter(livePickSelectedCallback, "onJaltaTraClickListener");
        LivePickSelectBottomSheetDialogFragment livePickSelectBottomSheetDialogFragment = new LivePickSelectBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", livePickSelectArgs.getLiveId());
        livePickSelectBottomSheetDialogFragment.setArguments(bundle);
        // The callback is a field, not a Bundle entry, so it is not kept if the framework rebuilds
        // the sheet from its arguments.
        livePickSelectBottomSheetDialogFragment.onJaltaTraClickListener = livePickSelectedCallback;
        FragmentManager childFragmentManager = liveFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Shown through the live fragment's child fragment manager, tagged with the sheet's class
        // name.
        livePickSelectBottomSheetDialogFragment.show(childFragmentManager, LivePickSelectBottomSheetDialogFragment.class.getName());
    }

    public PickSelectClickListener(LiveDetail liveDetail, LiveFragment liveFragment) {
        this.live = liveDetail;
        this.liveFragment = liveFragment;
    }
}
