package app.feature.dialog;

import android.view.View;

public final class GroupViewingCloseClickListener implements View.OnClickListener {
    public final ImageQualityBottomSheetDialogFragment fragment;

    public GroupViewingCloseClickListener(ImageQualityBottomSheetDialogFragment imageQualityBottomSheetDialogFragment) {
        this.fragment = imageQualityBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls dismiss on the image-quality bottom sheet; the tapped view is unused.
        fragment.dismiss();
    }
}
