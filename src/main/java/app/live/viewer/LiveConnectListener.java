package app.live.viewer;

import app.content.model.LiveDetail;
import app.content.model.LiveGroupViewingDetail;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Socket callback run on connection. It emits "joinRoom" for the live room, then emits "joinRoom"
 * again for the group viewing room if the live has one.
 */
public final class LiveConnectListener implements n.a.c.a.a_2 {
    public final LiveFragment fragment;

    public LiveConnectListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void a(Object[] objArr) {
        LiveFragment liveFragment = this.fragment;
        LiveFragment.Companion companion = LiveFragment.companion;
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        w.a.a.d("connected");
        // socketClient and currentLive must be set before this fires; if either is null,
        // checkNotNull throws here.
        n.a.b.n_2 socket = liveFragment.socketClient;
        Intrinsics.checkNotNull(socket);
        Object[] objArr2 = new Object[1];
        LiveDetail liveDetail = liveFragment.currentLive;
        Intrinsics.checkNotNull(liveDetail);
        objArr2[0] = liveDetail.liveRoom;
        socket.a("joinRoom", objArr2);
        LiveDetail liveDetail2 = liveFragment.currentLive;
        Intrinsics.checkNotNull(liveDetail2);
        // The second "joinRoom" sends gvRoom instead of liveRoom, and only when groupViewing is
        // non-null.
        if (liveDetail2.groupViewing != null) {
            n.a.b.n_2 socket2 = liveFragment.socketClient;
            Intrinsics.checkNotNull(socket2);
            Object[] objArr3 = new Object[1];
            LiveDetail liveDetail3 = liveFragment.currentLive;
            Intrinsics.checkNotNull(liveDetail3);
            LiveGroupViewingDetail liveGroupViewingDetail = liveDetail3.groupViewing;
            Intrinsics.checkNotNull(liveGroupViewingDetail);
            objArr3[0] = liveGroupViewingDetail.gvRoom;
            socket2.a("joinRoom", objArr3);
        }
    }
}
