/*
 * Opens a menu bottom sheet from the user-detail sheet. It picks the blocked-user menu or the
 * ordinary user menu from the current UI state, and routes menu clicks back to the same fragment.
 */
package app.feature.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.content.model.UserDetail;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment;

public final class UserDetailMenuClickListener implements View.OnClickListener {
    public final UserDetailBottomSheetDialogFragment fragment;

    public UserDetailMenuClickListener(UserDetailBottomSheetDialogFragment userDetailBottomSheetDialogFragment) {
        this.fragment = userDetailBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // getValue is null before any state is published. A null state or a null user falls back
        // to the ordinary user menu.
        UserDetailViewModel.UiModel state = fragment.getViewModel().uiModel.getValue();
        UserDetail userDetail;
        if (state == null) {
            userDetail = null;
        } else {
            userDetail = state.user;
        }
        // Blocked users get a different menu
        int menuRes = (userDetail == null ? false : userDetail.isBlocked()) ? R.menu.menu_bottom_sheet_blocked_user_action
                : R.menu.menu_bottom_sheet_user_action;
        // Menu item clicks go to a UserDetailMenuClickListener2 bound to this user-detail
        // fragment, and the second argument is left null.
        MenuBottomSheetDialogFragment menuFragment = MenuBottomSheetDialogFragment.Companion.newInstance(
                new MenuBottomSheetDialogFragmentArgs(menuRes, null), new UserDetailMenuClickListener2(fragment));
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        // The child fragment manager ties the menu to the user-detail sheet's lifecycle, and the
        // class name serves as the fragment tag.
        menuFragment.show(fragmentManager, MenuBottomSheetDialogFragment.class.getName());
    }
}
