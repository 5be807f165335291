/*
 * Applies each comment update from the live view model to the live fragment. It submits the list
 * to the adapter, schedules a scroll to the newest comment, shows a new-comment label when the
 * last uuid changes, clears the input after a successful post, and posts warnings or errors. The
 * fragment's liveCommentUuid keeps the last uuid seen and is compared, then overwritten, on each
 * update.
 */
package app.live.viewer;

import app.content.model.LiveComment;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.content.model.Resource;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveCommentObserver implements Observer {
    public final CommentAdapter commentAdapter;
    public final LiveFragment liveFragment;

    @Override
    public final void onChanged(Object obj) {
        ListAdapter adapter = this.commentAdapter;
        LiveFragment liveFragment = this.liveFragment;
        LiveViewModel.CommentModel commentModel = (LiveViewModel.CommentModel) obj;
        Intrinsics.checkNotNullParameter(adapter, "$liveCommentAdapter");
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        adapter.submitList(commentModel.liveComments);
        // The scroll runs through mainHandler3 after 100 ms, and only when autoScrollEnabled is
        // set and the list is non-empty; ListAdapter diffs submitted lists in the background, so
        // the delay gives the new list time to apply.
        if (!commentModel.liveComments.isEmpty() && liveFragment.autoScrollEnabled) {
            liveFragment.mainHandler3.postDelayed(new ScrollToLastCommentRunnable(liveFragment, commentModel), TimeUnit.MILLISECONDS.toMillis(100L));
        }
        if (!Intrinsics.areEqual(liveFragment.liveCommentUuid, commentModel.lastCommentUuid)) {
            // While the stored uuid is blank, the label is skipped and only the new uuid is
            // stored.
            if (!StringsKt.isBlank(liveFragment.liveCommentUuid) && liveFragment.getPickViewModel().uiModel.getValue() != null) {
                LiveUiViewModel.UiModel uiModel = liveFragment.getPickViewModel().uiModel.getValue();
                Intrinsics.checkNotNull(uiModel);
                // The label shows only while the comment text input is visible and the comment
                // picked by CollectionsKt.last is not marked to skip auto-scroll.
                if (uiModel.isShowCommentTextInput && !commentModel.liveComments.isEmpty()
                        && !((LiveComment) CollectionsKt.last(commentModel.liveComments)).getUser().isCurrentUser()) {
                    // The label fades in over 200 ms when the comment text input is showing and
                    // the last comment's user is not the current user.
                    MaterialCardView materialCardView = liveFragment.getBinding().newCommentLabel;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.newCommentLabel");
                    BindingAdapters.fadeIn(materialCardView, 200L);
                }
            }
            // The uuid is stored after the check so the next update compares against this one; for
            // example, with "a" stored, a new "b" may show the label and stores "b", and a second
            // "b" skips this block.
            liveFragment.liveCommentUuid = commentModel.lastCommentUuid;
        }
        if (commentModel.isSuccessfulCreateComment) {
            Context requireContext = liveFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // After a successful post the keyboard is hidden for the focused view, the input is
            // cleared, and createCommentState is set to a Success with no data.
            BindingAdapters.hideKeyboard(requireContext, liveFragment.requireActivity().getCurrentFocus());
            LiveViewModel liveViewerViewModel = liveFragment.getLiveViewerViewModel();
            liveViewerViewModel.commentInput.setValue("");
            liveViewerViewModel.createCommentState.setValue(new Resource.Success<>(null));
        }
        if (commentModel.isNgComment) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String string = liveFragment.requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT)");
            systemNotificationViewModel.postMessage(string);
        }
        ErrorResult errorResult = commentModel.error;
        if (errorResult != null) {
            // An Expired API error shows the same NG word message used for isNgComment; every
            // other error goes through postError.
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                ErrorViewModel systemNotificationViewModel2 = liveFragment.getSystemNotificationViewModel();
                String string2 = liveFragment.requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT);
                Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT)");
                systemNotificationViewModel2.postMessage(string2);
            } else {
                liveFragment.getSystemNotificationViewModel().postError(errorResult);
            }
        }
    }

    public LiveCommentObserver(CommentAdapter commentAdapter, LiveFragment liveFragment) {
        this.commentAdapter = commentAdapter;
        this.liveFragment = liveFragment;
    }
}
