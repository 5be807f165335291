/*
 * Click handler bound to the pick share bottom sheet that closes that same sheet when the view is
 * tapped.
 */
package app.live.viewer;

import android.view.View;

import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only calls dismiss() on the pick share sheet. The clicked view is ignored and nothing else is
 * notified.
 */
public final class LivePickShareDismissListener implements View.OnClickListener {
    public final LivePickShareBottomSheetDialogFragment fragment;

    public LivePickShareDismissListener(LivePickShareBottomSheetDialogFragment livePickShareBottomSheetDialogFragment) {
        this.fragment = livePickShareBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        LivePickShareBottomSheetDialogFragment livePickShareBottomSheetDialogFragment = this.fragment;
        LivePickShareBottomSheetDialogFragment.Companion companion = LivePickShareBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(livePickShareBottomSheetDialogFragment, "this$0");
        // On a DialogFragment, dismiss() closes the dialog and removes the fragment through a
        // fragment transaction.
        livePickShareBottomSheetDialogFragment.dismiss();
    }
}
