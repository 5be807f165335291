/*
 * Pushes each group viewing UI model to the user list adapter and shows any error it carries
 * through the fragment's system notification view model.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;

import app.common2.ErrorViewModel;
import app.content.cell.GroupViewingUserAdapter;
import app.content.model.ErrorResult;

public final class GroupViewingAdapterObserver implements Observer<GroupViewingViewModel.UiModel> {
    public final GroupViewingUserAdapter adapter;
    public final LiveGroupViewingUserBottomSheetDialogFragment fragment;

    public GroupViewingAdapterObserver(GroupViewingUserAdapter adapter, LiveGroupViewingUserBottomSheetDialogFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(GroupViewingViewModel.UiModel model) {
        // The list is submitted before the error check, so the users in a model that also holds an
        // error are still shown.
        this.adapter.submitList(model.users);
        ErrorResult error = model.getError();
        if (error != null) {
            // The notification view model is cast to ErrorViewModel before showError is called.
            Object value = this.fragment.getSystemNotificationViewModel();
            ((ErrorViewModel) value).showError(error);
        }
    }
}
