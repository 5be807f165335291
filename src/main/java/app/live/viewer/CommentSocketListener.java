/*
 * Receives comment events from the socket for LiveFragment, parses the JSON payload into a
 * LiveComment and hands it to LiveViewModel.newComment unless its author is blocked. An event is
 * dropped when the current live has no group viewing, the argument array is empty, the first
 * argument is not a String, or parsing yields null. Each parsed comment is also stored in the
 * fragment's latestComment, whether or not it is then posted.
 */
package app.live.viewer;

import app.content.model.LiveComment;
import app.content.model.LiveDetail;
import app.content.model.PostType;
import com.braterio.smash.data.web_socket.CommentItemResponse;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.model.UserSummary;
import com.squareup.moshi.Moshi;

import io.socket.emitter.Emitter;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CommentSocketListener implements Emitter.Listener {
    public final LiveFragment this$0;

    @Override
    public final void call(Object[] it) {
        LiveFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LiveDetail liveDetail = this$0.currentLive;
        // Throws if currentLive is still null when an event arrives.
        Intrinsics.checkNotNull(liveDetail);
        if (liveDetail.hasGroupViewing()) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (!(it.length == 0)) {
                Object first = ArraysKt.first(it);
                if (first instanceof String) {
                    String str = (String) first;
                    Timber.i(str);
                    CommentItemResponse response;
                    try {
                        // The Moshi instance comes from the fragment's httpClient holder. A parse
                        // IOException is rethrown unchecked, so malformed JSON fails inside this
                        // callback.
                        response = (CommentItemResponse) ((Moshi) this$0.httpClient.getValue()).adapter(CommentItemResponse.class).fromJson(str);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    if (response == null) {
                        return;
                    }
                    long id = response.getId();
                    int code = response.getPostType();
                    // Only the first three entries of PostType.values() are compared with the
                    // code. For example, a code that matches none of them yields PostType.COMMENT.
                    PostType[] values = PostType.values();
                    int index = 0;
                    PostType postType = null;
                    // look up the post type by its code, plain comment when none matches
                    while (true) {
                        if (index >= 3) {
                            break;
                        }
                        PostType candidate = values[index];
                        if (candidate.getCode() == code) {
                            postType = candidate;
                            break;
                        }
                        index++;
                    }
                    if (postType == null) {
                        postType = PostType.COMMENT;
                    }
                    // The last constructor argument is always false for comments built here.
                    this$0.latestComment = new LiveComment(id, postType, response.getUuid(), response.getText(), new UserSummary(response.getUserId(), response.getUserName(), response.getUserAvatarUrl()), false);
                    LiveViewModel liveViewerViewModel = this$0.getLiveViewerViewModel();
                    LiveComment liveComment = this$0.latestComment;
                    Intrinsics.checkNotNull(liveComment);
                    Objects.requireNonNull(liveViewerViewModel);
                    Intrinsics.checkNotNullParameter(liveComment, "comment");
                    // If blockedUserIds has no value yet, the comment is not posted at all. It is
                    // posted only after the list has loaded and the author's id is absent from it.
                    if (liveViewerViewModel.blockedUserIds.getValue() != null) {
                        List<Long> blockedUserIds = liveViewerViewModel.blockedUserIds.getValue();
                        Intrinsics.checkNotNull(blockedUserIds);
                        if (!blockedUserIds.contains(liveComment.getUser().getId())) {
                            // LiveData allows postValue from any thread and delivers the value on
                            // the main thread.
                            liveViewerViewModel.newComment.postValue(liveComment);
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
