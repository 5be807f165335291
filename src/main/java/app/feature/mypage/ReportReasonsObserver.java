/*
 * Shows the report reasons as a bottom sheet menu each time a list is posted. The list goes
 * unchanged to MenuBottomSheetDialogFragment.newInstance, together with a MyPageReasonHandler
 * bound to the fragment. The sheet is shown on the fragment's child manager.
 */
package app.feature.mypage;

import androidx.fragment.app.FragmentManager;

import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.my_page.MyPageFragment;

import java.util.List;

public final class ReportReasonsObserver implements androidx.lifecycle.Observer {
    public final MyPageFragment fragment;

    public ReportReasonsObserver (final MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged (final Object p0) {
        final MyPageFragment this$0 = fragment;
        // The list is a raw type, and its elements are not checked here before newInstance
        // receives them.
        final List it = (List)p0;
        final MenuBottomSheetDialogFragment.Companion companion = MenuBottomSheetDialogFragment.Companion;
        // The chosen reason goes to MyPageReasonHandler. The sheet is shown on the child
        // manager under the tag "WARN".
        final MenuBottomSheetDialogFragment menu = companion.newInstance(it, new MyPageReasonHandler(this$0));
        final FragmentManager manager = this$0.getChildFragmentManager();
        menu.show(manager, "WARN");
    }
}
