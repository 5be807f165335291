/*
 * Confirms the group viewing tutorial: the click closes LiveGroupViewingTutorialDialogFragment and
 * passes the liveInfoId from its arguments to the onSelectionChanged callback.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingTutorialDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialConfirmClickListener implements View.OnClickListener {
    public final LiveGroupViewingTutorialDialogFragment this$0;

    @Override
    public final void onClick(View it) {
        LiveGroupViewingTutorialDialogFragment this$0 = this.this$0;
        int i = LiveGroupViewingTutorialDialogFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // dismiss() is called first, and then the liveInfoId from the tutorial args is
        // passed to onSelectionChanged.
        this$0.dismiss();
        // The value behind tutorialViewModel is cast to LiveGroupViewingTutorialArgs, and the cast
        // throws if it holds another type.
        this$0.onSelectionChanged.invoke(((LiveGroupViewingTutorialArgs) this$0.tutorialViewModel.getValue()).liveInfoId);
    }

    public TutorialConfirmClickListener(LiveGroupViewingTutorialDialogFragment liveGroupViewingTutorialDialogFragment) {
        this.this$0 = liveGroupViewingTutorialDialogFragment;
    }
}
