package app.live.viewer;

import app.content.model.LiveComment;
import app.content.model.LiveDetail;
import app.content.model.PostType;
import com.braterio.smash.data.web_socket.CommentItemResponse;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.UserSummary;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Socket handler for incoming comments. It does nothing unless the current live has group viewing,
 * and it ignores calls with no arguments or with a non-String first argument.
 */
public final class CommentSocketListener implements n.a.c.a.a_2 {
    public final LiveFragment this$0;

    @Override
    public final void a(Object[] it) {
        LiveFragment this$0 = this.this$0;
        LiveFragment.Companion companion = LiveFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveDetail liveDetail = this$0.currentLive;
        // currentLive must be set before this event arrives; if it is null, this line throws.
        Intrinsics.checkNotNull(liveDetail);
        if (liveDetail.hasGroupViewing()) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (!(it.length == 0)) {
                Object first = b.f.a.a.I(it);
                if (first instanceof String) {
                    String str = (String) first;
                    w.a.a.d(str);
                    // The first argument is parsed into a CommentItemResponse. If the result is
                    // null, the message is dropped without any further effect.
                    CommentItemResponse response = (CommentItemResponse) ((b.e.a.w_2) this$0.httpClient.getValue()).a(CommentItemResponse.class).b(str);
                    if (response == null) {
                        return;
                    }
                    long id = response.id;
                    int code = response.postType;
                    PostType[] values = PostType.values();
                    int index = 0;
                    PostType postType = null;
                    // look up the post type by its code, plain comment when none matches
                    while (true) {
                        // Only the first three PostType constants are compared, in declaration
                        // order, and the first one whose code matches wins.
                        if (index >= 3) {
                            break;
                        }
                        PostType candidate = values[index];
                        if (candidate.code == code) {
                            postType = candidate;
                            break;
                        }
                        index++;
                    }
                    // An unmatched code is still shown, as a plain COMMENT, rather than dropped.
                    if (postType == null) {
                        postType = PostType.COMMENT;
                    }
                    // latestComment is replaced even when the sender turns out to be blocked,
                    // because the block check comes after this.
                    this$0.latestComment = new LiveComment(id, postType, response.uuid, response.text, new UserSummary(response.userId, response.userName, response.userAvatarUrl), false, 32);
                    LiveViewModel liveViewerViewModel = this$0.getLiveViewerViewModel();
                    LiveComment liveComment = this$0.latestComment;
                    Intrinsics.checkNotNull(liveComment);
                    Objects.requireNonNull(liveViewerViewModel);
                    Intrinsics.checkNotNullParameter(liveComment, "comment");
                    // A comment reaches newComment only once the blocked-user list has loaded and
                    // its author is not on it. While that list is null, every comment is dropped.
                    if (liveViewerViewModel.blockedUserIds.d() != null) {
                        List<Long> blockedUserIds = liveViewerViewModel.blockedUserIds.d();
                        Intrinsics.checkNotNull(blockedUserIds);
                        if (!blockedUserIds.contains(liveComment.user.id)) {
                            liveViewerViewModel.newComment.j(liveComment);
                        }
                    }
                }
            }
        }
    }

    public CommentSocketListener(LiveFragment liveFragment) {
        this.this$0 = liveFragment;
    }
}
