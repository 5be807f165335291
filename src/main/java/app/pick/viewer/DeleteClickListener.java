/*
 * Asks the user to confirm deleting a pick with a SimpleAlertDialogFragment. The dialog's title,
 * message and delete and cancel labels come from string resources. The CONFIRM_DELETE value stored
 * under the SimpleAlertDialogFragment key is the string that ConfirmDeleteObserver compares
 * against.
 */
package app.pick.viewer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.feature.dialog.SimpleAlertDialogFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;

public final class DeleteClickListener implements View.OnClickListener {
    public final PickDetailBottomSheetDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putString("SimpleAlertDialogFragment", "CONFIRM_DELETE");
        bundle.putString("ARG_TITLE_STRING", fragment.getString(R.string.L_CONFIRM_DELETE_PICK_TITLE));
        bundle.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_CONFIRM_DELETE_PICK_MESSAGE));
        bundle.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_DELETE));
        bundle.putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_CANCEL));
        SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
        dialog.setArguments(bundle);
        // Because the dialog is cancelable, the back key can close it without a choice.
        dialog.setCancelable(true);
        // The child manager ties the dialog to the detail sheet rather than to the activity, and
        // the class name serves as the fragment tag.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        dialog.show(fragmentManager, SimpleAlertDialogFragment.class.getName());
    }

    public DeleteClickListener(PickDetailBottomSheetDialogFragment pickDetailBottomSheetDialogFragment) {
        this.fragment = pickDetailBottomSheetDialogFragment;
    }
}
