/*
 * Click handler that opens the share sheet for the pick currently shown in a live. It needs both
 * the fragment's currentPick and the LiveInfoViewModel's current LiveDetail, and the click does
 * nothing if either is null. From a localized title, the pick's share text, an analytics share
 * event tagged with the live id, and the pick id, it builds ShareBottomSheetDialogFragmentArgs and
 * shows the sheet as a child of the live fragment.
 */
package app.live.viewer;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.feature.dialog.ShareBottomSheetDialogFragmentArgs;
import app.content.model.LiveDetail;
import app.content.model.Pick;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.AnalyticsShare;

import kotlin.jvm.internal.Intrinsics;

public final class LiveSharePickClickListener implements View.OnClickListener {
    public final LiveFragment fragment;

    public LiveSharePickClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void onClick(View view) {
        LiveFragment liveFragment = this.fragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Pick pick = liveFragment.currentPick;
        if (pick != null) {
            // liveDetail is LiveData, so getValue() returns null until a value has been set.
            LiveDetail liveDetail = liveFragment.getLiveInfoViewModel().liveDetail.getValue();
            if (liveDetail != null) {
                ShareBottomSheetDialogFragment.Companion companion2 = ShareBottomSheetDialogFragment.companion;
                String title = liveFragment.getString(R.string.L_SHARE_PICK);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.L_SHARE_PICK)");
                String str = pick.getShareText();
                // A pick without share text shares an empty string instead of null.
                String shareText = str == null ? "" : str;
                long liveId = liveDetail.getId();
                AnalyticsShare.SharePickLive sharePickLive = new AnalyticsShare.SharePickLive(liveId);
                long pickId = pick.getId();
                ShareBottomSheetDialogFragment newInstance = companion2.newInstance(
                        new ShareBottomSheetDialogFragmentArgs(title, shareText, sharePickLive, pickId), null);
                // Using the child fragment manager places the share sheet under the live fragment
                // rather than the activity.
                FragmentManager fragmentManager = liveFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                // show is given the child fragment manager and the class name as its second
                // argument.
                newInstance.show(fragmentManager, ShareBottomSheetDialogFragment.class.getName());
            }
        }
    }
}
