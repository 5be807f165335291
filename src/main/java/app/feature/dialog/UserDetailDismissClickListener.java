package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment;

public final class UserDetailDismissClickListener implements View.OnClickListener {
    public final UserDetailBottomSheetDialogFragment fragment;

    public UserDetailDismissClickListener(UserDetailBottomSheetDialogFragment userDetailBottomSheetDialogFragment) {
        this.fragment = userDetailBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only dismiss runs here; unlike the close button, onUserSelected is not notified.
        fragment.dismiss();
    }
}
