package app.main;

import androidx.navigation.NavController;

import com.braterio.smash.feature.MainActivity;

import k.u.y.b_2;
import k.u.y.c;

public final class NavSetupObserver implements k.r.j0 {
    public final MainActivity activity;
    public final c appBarConfiguration;

    @Override
    public final void d(Object obj) {
        MainActivity activity = this.activity;
        c appBarConfiguration = this.appBarConfiguration;
        NavController navController = (NavController) obj;
        MainActivity unused = MainActivity.Companion;
        p.m.c.h.e(activity, "this$0");
        p.m.c.h.e(appBarConfiguration, "$appBarConfiguration");
        // Removing the listener from l before a() adds it keeps it registered only once when this
        // observer runs again for the same controller.
        navController.l.remove(activity.destinationChangedListener);
        navController.a(activity.destinationChangedListener);
        p.m.c.h.d(navController, "navController");
        p.m.c.h.f(activity, "$this$setupActionBarWithNavController");
        p.m.c.h.f(navController, "navController");
        p.m.c.h.f(appBarConfiguration, "configuration");
        // A new b_2 is added on every call and is never removed here.
        navController.a(new b_2(activity, appBarConfiguration));
    }

    public NavSetupObserver(MainActivity activity, c appBarConfiguration) {
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }
}
