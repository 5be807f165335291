/*
 * Closes the live info detail bottom sheet when the attached view is clicked, with no other side
 * effect.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;

public final class InfoSheetDismissClickListener implements View.OnClickListener {
    public final LiveInfoDetailBottomSheetDialogFragment fragment;

    public InfoSheetDismissClickListener(LiveInfoDetailBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
