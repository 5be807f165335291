/*
 * Closes the group viewing user bottom sheet on click, calling only dismiss() and no close or
 * refresh callback.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

public final class GroupViewingDismissClickListener implements View.OnClickListener {
    public final LiveGroupViewingUserBottomSheetDialogFragment fragment;

    public GroupViewingDismissClickListener(LiveGroupViewingUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
