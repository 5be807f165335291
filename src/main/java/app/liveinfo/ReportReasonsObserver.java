/*
 * Shows each emitted list of report reasons in a menu bottom sheet on the fragment's child
 * fragment manager, tagged "WARN". Choices go to a RefreshReasonHandler built from the fragment
 * and the stored user.
 */
package app.liveinfo;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.live_info.LiveInfoFragment;
import com.braterio.smash.model.User;

import java.util.List;

public final class ReportReasonsObserver implements Observer {
    public final LiveInfoFragment fragment;
    public final User user;

    @Override
    public final void onChanged(Object o) {
        List reportReasons = (List) o;
        MenuBottomSheetDialogFragment.Companion companion = MenuBottomSheetDialogFragment.Companion;
        MenuBottomSheetDialogFragment bottomSheet = companion.newInstance(reportReasons,
                new RefreshReasonHandler(fragment, user));
        // The child manager ties the sheet to this fragment rather than to the activity.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        bottomSheet.show(childFragmentManager, "WARN");
    }

    public ReportReasonsObserver(LiveInfoFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }
}
