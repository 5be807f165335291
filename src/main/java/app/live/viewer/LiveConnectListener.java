/*
 * Runs when the socket connects. It emits joinRoom with the current live's room and then, only
 * when the live has a group viewing, a second joinRoom with the group viewing room. Both
 * socketClient and currentLive are read from the fragment and must be non-null by the time the
 * connect event fires, or checkNotNull throws.
 */
package app.live.viewer;

import app.content.model.LiveDetail;
import app.content.model.LiveGroupViewingDetail;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LiveConnectListener implements Emitter.Listener {
    public final LiveFragment fragment;

    public LiveConnectListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void call(Object[] objArr) {
        LiveFragment liveFragment = this.fragment;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        Timber.i("connected");
        Socket socket = liveFragment.socketClient;
        Intrinsics.checkNotNull(socket);
        // emit takes its event arguments as an array, and here the single element is the room
        // value.
        Object[] objArr2 = new Object[1];
        LiveDetail liveDetail = liveFragment.currentLive;
        Intrinsics.checkNotNull(liveDetail);
        objArr2[0] = liveDetail.getLiveRoom();
        socket.emit("joinRoom", objArr2);
        LiveDetail liveDetail2 = liveFragment.currentLive;
        Intrinsics.checkNotNull(liveDetail2);
        // getGroupViewing() is null for a live without group viewing, and in that case only the
        // live room is joined.
        if (liveDetail2.getGroupViewing() != null) {
            Socket socket2 = liveFragment.socketClient;
            Intrinsics.checkNotNull(socket2);
            Object[] objArr3 = new Object[1];
            LiveDetail liveDetail3 = liveFragment.currentLive;
            Intrinsics.checkNotNull(liveDetail3);
            LiveGroupViewingDetail liveGroupViewingDetail = liveDetail3.getGroupViewing();
            Intrinsics.checkNotNull(liveGroupViewingDetail);
            objArr3[0] = liveGroupViewingDetail.getGvRoom();
            socket2.emit("joinRoom", objArr3);
        }
    }
}
