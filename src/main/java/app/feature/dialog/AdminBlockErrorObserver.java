package app.feature.dialog;

import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;

public final class AdminBlockErrorObserver implements androidx.lifecycle.Observer {
    public final GroupViewingAddUserBottomSheetDialogFragment fragment;

    public AdminBlockErrorObserver(GroupViewingAddUserBottomSheetDialogFragment groupViewingAddUserBottomSheetDialogFragment) {
        this.fragment = groupViewingAddUserBottomSheetDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String error = (String) obj;
        // Only the exact ERROR_ADMIN_BLOCK string triggers dismiss; null and any other error are
        // ignored here.
        if ("ERROR_ADMIN_BLOCK".equals(error)) {
            fragment.dismiss();
        }
    }
}
