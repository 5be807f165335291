package app.main;

import com.braterio.smash.feature.MainActivity;

import k.o.a;

public final class PushTokenListener implements b.d.a.e.m.e {
    public final MainActivity activity;

    @Override
    public final void c(Object obj) {
        MainActivity activity = this.activity;
        String token = (String) obj;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        MainViewModel mainViewModel = activity.getMainViewModel();
        p.m.c.h.d(token, "token");
        p.m.c.h.e(token, "token");
        // The token update is started through b.f.a.a.a0 with a.f(mainViewModel), and this
        // listener returns without waiting for it.
        b.f.a.a.a0(a.f(mainViewModel), null, null, new UpdatePushTokenTask(mainViewModel, token, null), 3, null);
    }

    public PushTokenListener(MainActivity activity) {
        this.activity = activity;
    }
}
