/*
 * Handles the result of an activity launched from the live fragment: on success it opens a share
 * dialog for a pick on the current live, carrying the pick id the activity returned.
 */
package app.live.viewer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.ShareDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.AnalyticsShare;
import app.content.model.LiveDetail;
import app.feature.dialog.ShareDialogFragmentArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ShareResultListener implements ActivityResultCallback {
    public final LiveFragment fragment;

    public ShareResultListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        LiveFragment liveFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK; cancelled or other results do nothing.
        if (resultCode == -1) {
            LiveDetail liveDetail = liveFragment.getLiveInfoViewModel().liveDetail.getValue();
            Intent intent = result.getData();
            // A missing intent or extra yields 0 as the pick id, which is still passed to the
            // dialog.
            long longExtra = intent == null ? 0 : intent.getLongExtra("EXTRA_CREATED_PICK_ID", 0);
            // Without a loaded live detail no dialog is shown, since the analytics payload needs
            // the live id.
            if (liveDetail != null) {
                ShareDialogFragment.Companion shareCompanion = ShareDialogFragment.companion;
                String title = liveFragment.getString(R.string.L_SHARE_TITLE_PICK);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.L_SHARE_TITLE_PICK)");
                // The arguments are the localized pick title, an empty second text, a pick-share
                // analytics event for this live, and the created pick id.
                ShareDialogFragment newInstance = shareCompanion.newInstance(new ShareDialogFragmentArgs(title, "", new AnalyticsShare.SharePickLive(liveDetail.getId()), longExtra), null);
                FragmentManager childFragmentManager = liveFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown in the child fragment manager and tagged with the dialog's class name.
                newInstance.show(childFragmentManager, ShareDialogFragment.class.getName());
            }
        }
    }
}
