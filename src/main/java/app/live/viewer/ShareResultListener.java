package app.live.viewer;

import android.content.Intent;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.ShareDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.AnalyticsShare;
import app.content.model.LiveDetail;
import app.feature.dialog.ShareDialogFragmentArgs;
import p.m.c.h;

/**
 * Handles the result of the pick-creation screen by opening a share dialog for the new pick in the
 * current live.
 */
public final class ShareResultListener implements k.a.e.b_2 {
    public final LiveFragment fragment;

    public ShareResultListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void a(Object obj) {
        LiveFragment liveFragment = this.fragment;
        k.a.e.a result = (k.a.e.a) obj;
        LiveFragment.Companion companion = LiveFragment.companion;
        h.e(liveFragment, "this$0");
        h.e(result, "result");
        int resultCode = result.p;
        // -1 is Activity.RESULT_OK. Cancelled or failed results open nothing.
        if (resultCode == -1) {
            LiveDetail liveDetail = liveFragment.getLiveInfoViewModel().liveDetail.d();
            Intent intent = result.q;
            // A missing result intent or missing extra gives pick id 0, which is still passed to
            // the share dialog.
            long longExtra = intent == null ? 0 : intent.getLongExtra("EXTRA_CREATED_PICK_ID", 0);
            // If the live detail has not loaded yet, no dialog is shown.
            if (liveDetail != null) {
                ShareDialogFragment.Companion shareCompanion = ShareDialogFragment.companion;
                String title = liveFragment.u0(R.string.L_SHARE_TITLE_PICK);
                h.d(title, "getString(R.string.L_SHARE_TITLE_PICK)");
                ShareDialogFragment newInstance = shareCompanion.newInstance(new ShareDialogFragmentArgs(title, "", new AnalyticsShare.SharePickLive(liveDetail.liveId), longExtra), null);
                k.o.c.a0 childFragmentManager = com.braterio.smash.R();
                h.d(childFragmentManager, "childFragmentManager");
                // The dialog is tagged with the ShareDialogFragment class name.
                newInstance.K1(childFragmentManager, ShareDialogFragment.class.getName());
            }
        }
    }
}
