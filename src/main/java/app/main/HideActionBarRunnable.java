package app.main;

import com.braterio.smash.feature.MainActivity;

import k.b.c.a;

public final class HideActionBarRunnable implements Runnable {
    public final MainActivity activity;

    @Override public final void run() {
        MainActivity activity = this.activity;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        // If N() returns null, nothing happens and no exception is raised.
        a actionBar = activity.N();
        if (actionBar != null) {
            actionBar.y();
        }
    }

    public HideActionBarRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
