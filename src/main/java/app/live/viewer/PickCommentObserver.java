/*
 * Feeds each UiModel from the pick comment sheet's view model into the sheet: the picks go to the
 * adapter and any error goes to the system notification view model. The list is submitted first,
 * so an update carrying both picks and an error shows both.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import app.common2.ErrorViewModel;
import app.content.cell.PickCommentAdapter;
import app.content.model.ErrorResult;
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PickCommentObserver implements Observer {
    public final PickCommentAdapter adapter;
    public final LivePickCommentBottomSheetDialogFragment pickCommentSheet;

    @Override
    public final void onChanged(Object obj) {
        ListAdapter adapter = this.adapter;
        LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment = this.pickCommentSheet;
        LivePickCommentBottomSheetViewModel.UiModel uiModel = (LivePickCommentBottomSheetViewModel.UiModel) obj;
        LivePickCommentBottomSheetDialogFragment.CommentSheetCompanion commentSheetCompanion = LivePickCommentBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(livePickCommentBottomSheetDialogFragment, "this$0");
        // submitList hands the picks to the ListAdapter, which diffs them against the current
        // list; a null list clears it.
        adapter.submitList(uiModel.getPicks());
        ErrorResult error = uiModel.getError();
        if (error != null) {
            // The notification view model is resolved through the sheet's delegate;
            // checkNotNullExpressionValue throws if that yields null.
            Object value = livePickCommentBottomSheetDialogFragment.systemNotificationViewModelDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(error);
        }
    }

    public PickCommentObserver(PickCommentAdapter adapter, LivePickCommentBottomSheetDialogFragment livePickCommentBottomSheetDialogFragment) {
        this.adapter = adapter;
        this.pickCommentSheet = livePickCommentBottomSheetDialogFragment;
    }
}
