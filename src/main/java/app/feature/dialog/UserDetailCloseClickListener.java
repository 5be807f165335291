package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment;

public final class UserDetailCloseClickListener implements View.OnClickListener {
    public final UserDetailBottomSheetDialogFragment fragment;

    public UserDetailCloseClickListener(UserDetailBottomSheetDialogFragment userDetailBottomSheetDialogFragment) {
        this.fragment = userDetailBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // dismiss runs before onUserSelected. The user passed comes from the fragment arguments,
        // not from uiState.
        fragment.dismiss();
        fragment.getOnUserSelected().invoke(fragment.getNavArgs().getUser());
    }
}
