package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

public final class GroupViewingCloseClickListener implements View.OnClickListener {
    public final LiveGroupViewingUserBottomSheetDialogFragment fragment;

    public GroupViewingCloseClickListener(LiveGroupViewingUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // dismiss() runs first, then the close callback, in the same order as the refresh listener.
        this.fragment.dismiss();
        this.fragment.onCloseRequested.invoke();
    }
}
