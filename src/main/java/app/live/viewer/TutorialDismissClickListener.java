/*
 * Closes LiveGroupViewingTutorialDialogFragment on click without reporting any selection, so
 * onSelectionChanged is never reached through this listener.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingTutorialDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDismissClickListener implements View.OnClickListener {
    public final LiveGroupViewingTutorialDialogFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveGroupViewingTutorialDialogFragment this$0 = this.this$0;
        int i = LiveGroupViewingTutorialDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only dismiss() is called here. Unlike TutorialConfirmClickListener, no liveInfoId
        // is emitted.
        this$0.dismiss();
    }

    public TutorialDismissClickListener(LiveGroupViewingTutorialDialogFragment liveGroupViewingTutorialDialogFragment) {
        this.this$0 = liveGroupViewingTutorialDialogFragment;
    }
}
