package app.main;

import androidx.navigation.NavController;

import com.braterio.smash.feature.MainActivity;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavSetupObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;
    public final AppBarConfiguration appBarConfiguration;

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = this.activity;
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        NavController navController = (NavController) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarConfiguration, "$appBarConfiguration");
        // Removing the listener before it is added again keeps it registered only once when this
        // observer runs again for the same controller.
        navController.removeOnDestinationChangedListener(activity.destinationChangedListener);
        navController.addOnDestinationChangedListener(activity.destinationChangedListener);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navController, "navController");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "$this$setupActionBarWithNavController");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(navController, "navController");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appBarConfiguration, "configuration");
        // A new action bar listener is added on every call and is never removed here.
        NavigationUI.setupActionBarWithNavController(activity, navController, appBarConfiguration);
    }

    public NavSetupObserver(MainActivity activity, AppBarConfiguration appBarConfiguration) {
        this.activity = activity;
        this.appBarConfiguration = appBarConfiguration;
    }
}
