/*
 * Socket event listener for blocked-user messages, which only acts while the current live has
 * group viewing. It takes the first event argument as a JSON string, parses it with Moshi into a
 * BlockedUserResponse, and reopens the live viewer when the response's user id equals the id held
 * in UserPref. Events with no arguments, or whose first argument is not a String, are ignored.
 */
package app.live.viewer;

import app.content.model.LiveDetail;

import com.braterio.smash.data.web_socket.BlockedUserResponse;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.pref.UserPref;
import com.squareup.moshi.Moshi;

import io.socket.emitter.Emitter;
import java.io.IOException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LiveBlockedUserListener implements Emitter.Listener {
    public final LiveFragment fragment;

    public LiveBlockedUserListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void call(Object[] objArr) {
        LiveFragment liveFragment = this.fragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        LiveDetail liveDetail = liveFragment.currentLive;
        // currentLive must already be set when this event arrives, because checkNotNull throws if
        // it is null.
        Intrinsics.checkNotNull(liveDetail);
        if (liveDetail.hasGroupViewing()) {
            Intrinsics.checkNotNullExpressionValue(objArr, "it");
            // This expression is true only for a non-empty array, which keeps ArraysKt.first from
            // throwing on an event with no arguments.
            if (((objArr.length == 0 ? 1 : 0) ^ 1) != 0) {
                Object first = ArraysKt.first(objArr);
                if (first instanceof String) {
                    String json = (String) first;
                    Timber.i(json);
                    BlockedUserResponse blockedUserResponse;
                    try {
                        // A malformed payload makes Moshi throw IOException, which is rethrown
                        // unchecked. fromJson can also return null, and the check below then skips
                        // it.
                        blockedUserResponse = (BlockedUserResponse) ((Moshi) liveFragment.httpClient.getValue()).adapter(BlockedUserResponse.class).fromJson(json);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    if (blockedUserResponse != null && blockedUserResponse.getUserId() == UserPref.instance.getUserId()) {
                        LiveDetail liveDetail2 = liveFragment.currentLive;
                        Intrinsics.checkNotNull(liveDetail2);
                        // Example: a response with userId 42 while UserPref holds 42 reopens the
                        // viewer by currentLive's liveInfoId. Userid 41, or a null response,
                        // changes nothing.
                        liveFragment.openLiveViewer(liveDetail2.getLiveInfoId());
                    }
                }
            }
        }
    }
}
