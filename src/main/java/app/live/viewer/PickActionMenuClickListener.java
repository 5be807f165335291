/*
 * Opens a bottom sheet menu of pick actions on click. A PickActionMenuListener bound to the
 * fragment handles the item chosen.
 */
package app.live.viewer;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.feature.dialog.MenuBottomSheetDialogFragmentArgs;

public final class PickActionMenuClickListener implements View.OnClickListener {
    public final LiveFragment fragment;

    public PickActionMenuClickListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The args carry the pick action menu resource and null for their second value.
        MenuBottomSheetDialogFragment dialog = MenuBottomSheetDialogFragment.Companion.newInstance(
                new MenuBottomSheetDialogFragmentArgs(R.menu.menu_bottom_sheet_pick_action, null),
                new PickActionMenuListener(this.fragment));
        // The child fragment manager ties the sheet to the live fragment, and the class name
        // serves as the fragment tag.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        dialog.show(childFragmentManager, MenuBottomSheetDialogFragment.class.getName());
    }
}
