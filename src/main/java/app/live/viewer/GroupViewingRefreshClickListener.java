/*
 * On click, closes the group viewing user bottom sheet and then asks its owner to refresh through
 * the fragment's onRefreshRequested callback.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

public final class GroupViewingRefreshClickListener implements View.OnClickListener {
    public final LiveGroupViewingUserBottomSheetDialogFragment fragment;

    public GroupViewingRefreshClickListener(LiveGroupViewingUserBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The sheet is dismissed before the callback runs, so the refresh starts with the sheet
        // already closing.
        this.fragment.dismiss();
        this.fragment.onRefreshRequested.invoke();
    }
}
