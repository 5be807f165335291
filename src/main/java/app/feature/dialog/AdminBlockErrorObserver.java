package app.feature.dialog;

import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;

public final class AdminBlockErrorObserver implements k.r.j0 {
    public final GroupViewingAddUserBottomSheetDialogFragment fragment;

    public AdminBlockErrorObserver(GroupViewingAddUserBottomSheetDialogFragment groupViewingAddUserBottomSheetDialogFragment) {
        this.fragment = groupViewingAddUserBottomSheetDialogFragment;
    }

    @Override
    public final void d(Object obj) {
        String error = (String) obj;
        // Only the exact ERROR_ADMIN_BLOCK string triggers E1; null and any other error are
        // ignored here.
        if ("ERROR_ADMIN_BLOCK".equals(error)) {
            fragment.E1();
        }
    }
}
