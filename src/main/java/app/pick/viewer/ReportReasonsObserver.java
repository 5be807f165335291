/*
 * Shows the report reasons for one pick as a menu bottom sheet on a PickViewerFragment each time a
 * reasons list is emitted.
 */
package app.pick.viewer;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonsObserver implements Observer {
    /**
     * The pick id is fixed at construction and passed on to PickViewerReasonHandler, so a chosen
     * reason stays tied to that pick even if the viewer shows another one by then.
     */
    public final long pickId;
    public final PickViewerFragment viewer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickViewerFragment this$0 = this.viewer;
        long j = this.pickId;
        List reportReasons = (List) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MenuBottomSheetDialogFragment.Companion companion = MenuBottomSheetDialogFragment.Companion;
        Intrinsics.checkNotNullExpressionValue(reportReasons, "reportReasons");
        // Each emission builds and shows a new sheet; the list must be non-null, or the check
        // above throws.
        MenuBottomSheetDialogFragment newInstance = companion.newInstance(reportReasons, new PickViewerReasonHandler(this$0, j));
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The sheet is shown on the child FragmentManager, tagged with its class name.
        newInstance.show(childFragmentManager, MenuBottomSheetDialogFragment.class.getName());
    }

    public ReportReasonsObserver(PickViewerFragment pickViewerFragment, long j) {
        this.viewer = pickViewerFragment;
        this.pickId = j;
    }
}
