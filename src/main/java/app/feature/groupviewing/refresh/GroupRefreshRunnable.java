package app.feature.groupviewing.refresh;

import app.content.model.Event;
import b.d.a.c.x1;

import p.m.c.h;

public final class GroupRefreshRunnable implements Runnable {
    public final BasePlayerActivity fragment;

    @Override // java.lang.Runnable
    public final void run() {
        BasePlayerActivity basePlayerActivity = this.fragment;
        int i2 = BasePlayerActivity.NO_ERROR_CODE;
        h.e(basePlayerActivity, "this$0");

        Integer status = basePlayerActivity.getStreamSource().getPlaybackState();

        // Any state other than 3, including null, triggers the reset: the player, if present, gets
        // a0(false), and Done is sent. State 3 leaves everything unchanged.
        if (status == null || status.intValue() != 3) {
            x1 player = basePlayerActivity.getStreamSource().player;
            if (player != null) {
                player.a0(false);
            }
            basePlayerActivity.getPlayerViewModel().state.l(Event.Done.INSTANCE);
        }
    }

    public GroupRefreshRunnable(BasePlayerActivity fragment) {
        this.fragment = fragment;
    }
}
