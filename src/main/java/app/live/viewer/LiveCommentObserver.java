package app.live.viewer;

import android.content.Context;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.content.model.Resource;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.live_viewer.LiveFragment;

import java.util.concurrent.TimeUnit;

/**
 * Applies each comment model to the comment list, the new-comment label, the input state and
 * notifications.
 */
public final class LiveCommentObserver implements k.r.j0 {
    public final LiveCommentAdapter commentAdapter;
    public final LiveFragment liveFragment;

    @Override
    public final void d(Object obj) {
        k.w.b.y adapter = this.commentAdapter;
        LiveFragment liveFragment = this.liveFragment;
        LiveViewModel.CommentModel commentModel = (LiveViewModel.CommentModel) obj;
        LiveFragment.Companion companion = LiveFragment.companion;
        p.m.c.h.e(adapter, "$liveCommentAdapter");
        p.m.c.h.e(liveFragment, "this$0");
        adapter.w(commentModel.liveComments);
        // Scrolling is posted 100 ms later, and only for a non-empty list with autoScrollEnabled
        // set.
        if (!commentModel.liveComments.isEmpty() && liveFragment.autoScrollEnabled) {
            liveFragment.mainHandler3.postDelayed(new ScrollToLastCommentRunnable(liveFragment, commentModel), TimeUnit.MILLISECONDS.toMillis(100L));
        }
        // liveCommentUuid holds the last uuid already handled, so the label logic runs once per
        // new last comment.
        if (!p.m.c.h.a(liveFragment.liveCommentUuid, commentModel.lastCommentUuid)) {
            if (!p.r.g.m(liveFragment.liveCommentUuid) && liveFragment.getPickViewModel().uiModel.d() != null) {
                PickViewModel.UiModel uiModel = liveFragment.getPickViewModel().uiModel.d();
                p.m.c.h.c(uiModel);
                // The label shows only while the comment text input is visible and the comment
                // picked by p.i.f.l is not marked to skip auto-scroll.
                if (uiModel.isShowCommentTextInput && !commentModel.liveComments.isEmpty()
                        && !p.i.f.l(commentModel.liveComments).comment.getSkipAutoScroll()) {
                    MaterialCardView materialCardView = liveFragment.getBinding().newCommentLabel;
                    p.m.c.h.d(materialCardView, "binding.newCommentLabel");
                    b.d.a.f.b.b_2.r0(materialCardView, 200L);
                }
            }
            // Updated after the label check so that check compares against the previous uuid.
            liveFragment.liveCommentUuid = commentModel.lastCommentUuid;
        }
        if (commentModel.isSuccessfulCreateComment) {
            Context requireContext = liveFragment.p1();
            p.m.c.h.d(requireContext, "requireContext()");
            b.d.a.f.b.b_2.O0(requireContext, liveFragment.n1().getCurrentFocus());
            LiveViewModel liveViewerViewModel = liveFragment.getLiveViewerViewModel();
            // Clearing the input and setting a success state with no payload follow a created
            // comment.
            liveViewerViewModel.commentInput.l("");
            liveViewerViewModel.createCommentState.l(new Resource.Success<>(null));
        }
        if (commentModel.isNgComment) {
            ErrorViewModel systemNotificationViewModel = liveFragment.getSystemNotificationViewModel();
            String string = liveFragment.p1().getString(R.string.L_ERROR_NG_WORD_COMMENT);
            p.m.c.h.d(string, "requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT)");
            systemNotificationViewModel.postMessage(string);
        }
        ErrorResult errorResult = commentModel.error;
        if (errorResult != null) {
            // Expired errors post the NG-word text message; every other error goes through
            // postError.
            if (errorResult instanceof ErrorResult.ApiError.Expired) {
                ErrorViewModel systemNotificationViewModel2 = liveFragment.getSystemNotificationViewModel();
                String string2 = liveFragment.p1().getString(R.string.L_ERROR_NG_WORD_COMMENT);
                p.m.c.h.d(string2, "requireContext().getString(R.string.L_ERROR_NG_WORD_COMMENT)");
                systemNotificationViewModel2.postMessage(string2);
            } else {
                liveFragment.getSystemNotificationViewModel().postError(errorResult);
            }
        }
    }

    public LiveCommentObserver(LiveCommentAdapter commentAdapter, LiveFragment liveFragment) {
        this.commentAdapter = commentAdapter;
        this.liveFragment = liveFragment;
    }
}
