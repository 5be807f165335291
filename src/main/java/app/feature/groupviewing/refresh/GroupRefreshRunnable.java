package app.feature.groupviewing.refresh;

import app.content.model.Event;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRefreshRunnable implements Runnable {
    public final BasePlayerActivity fragment;

    @Override // java.lang.Runnable
    public final void run() {
        BasePlayerActivity basePlayerActivity = this.fragment;
        int i2 = BasePlayerActivity.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(basePlayerActivity, "this$0");

        Integer status = basePlayerActivity.getStreamSource().getPlaybackState();

        // Any state other than 3, including null, triggers the reset: the player, if present, gets
        // stop(), and Done is sent. State 3 leaves everything unchanged.
        if (status == null || status.intValue() != 3) {
            SimpleExoPlayer player = basePlayerActivity.getStreamSource().player;
            if (player != null) {
                player.stop();
            }
            basePlayerActivity.getPlayerViewModel().state.setValue(Event.Done.INSTANCE);
        }
    }

    public GroupRefreshRunnable(BasePlayerActivity fragment) {
        this.fragment = fragment;
    }
}
