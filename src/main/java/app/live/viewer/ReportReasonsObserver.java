/*
 * When a list of report reasons arrives, shows a menu bottom sheet listing them and routes the
 * choice to a CommentReportHandler built with the user id, live fragment and user captured at
 * construction. Each emission creates and shows a new sheet.
 */
package app.live.viewer;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.User;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonsObserver implements Observer {
    public final LiveFragment liveFragment;
    public final User user;
    public final String userId;

    @Override
    public final void onChanged(Object obj) {
        LiveFragment liveFragment = this.liveFragment;
        String userId = this.userId;
        User user = this.user;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        // Only liveFragment and user are null-checked; userId is passed to the handler as given.
        Intrinsics.checkNotNullParameter(user, "$user");
        MenuBottomSheetDialogFragment.Companion companion = MenuBottomSheetDialogFragment.Companion;
        // The list must be non-null or checkNotNullExpressionValue throws; its element type is not
        // checked by the cast.
        Intrinsics.checkNotNullExpressionValue(list, "reportReasons");
        MenuBottomSheetDialogFragment menuFragment = companion.newInstance(list, new CommentReportHandler(userId, liveFragment, user));
        FragmentManager childFragmentManager = liveFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        menuFragment.show(childFragmentManager, "WARN");
    }

    public ReportReasonsObserver(LiveFragment liveFragment, String userId, User user) {
        this.liveFragment = liveFragment;
        this.userId = userId;
        this.user = user;
    }
}
