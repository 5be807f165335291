package app.feature.dialog;

import android.view.View;

import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;

public final class GroupViewingAddUserCloseListener implements View.OnClickListener {
    public final GroupViewingAddUserBottomSheetDialogFragment fragment;

    public GroupViewingAddUserCloseListener(GroupViewingAddUserBottomSheetDialogFragment groupViewingAddUserBottomSheetDialogFragment) {
        this.fragment = groupViewingAddUserBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Calls only dismiss; nothing is reported back, as on the admin-block error path.
        fragment.dismiss();
    }
}
