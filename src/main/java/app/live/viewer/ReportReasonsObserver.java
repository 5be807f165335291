package app.live.viewer;

import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.User;

import java.util.List;

/**
 * Shows the report-reason menu for a user whenever a reasons list arrives.
 */
public final class ReportReasonsObserver implements k.r.j0 {
    public final LiveFragment liveFragment;
    public final User user;
    public final String userId;

    @Override
    public final void d(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        String userId = this.userId;
        User user = this.user;
        List list = (List) obj;
        p.m.c.h.e(liveFragment, "this$0");
        // user is checked for null; userId is passed on unchecked.
        p.m.c.h.e(user, "$user");
        MenuBottomSheetDialogFragment.Companion companion = MenuBottomSheetDialogFragment.COMPANION;
        p.m.c.h.d(list, "reportReasons");
        // Each emission builds a new menu with a new CommentReportHandler.
        MenuBottomSheetDialogFragment menuFragment = companion.newInstance(list, new CommentReportHandler(userId, liveFragment, user));
        k.o.c.a0 childFragmentManager = com.braterio.smash.R();
        p.m.c.h.d(childFragmentManager, "childFragmentManager");
        menuFragment.K1(childFragmentManager, "WARN");
    }

    public ReportReasonsObserver(LiveFragment liveFragment, String userId, User user) {
        this.liveFragment = liveFragment;
        this.userId = userId;
        this.user = user;
    }
}
