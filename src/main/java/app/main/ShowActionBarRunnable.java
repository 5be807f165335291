/*
 * Shows the support action bar of the activity given at construction each time it runs, so the
 * call can be posted as a Runnable; the activity field is checked for null before the action bar
 * lookup.
 */
package app.main;

import com.braterio.smash.feature.MainActivity;

import androidx.appcompat.app.ActionBar;

public final class ShowActionBarRunnable implements Runnable {
    public final MainActivity activity;

    @Override public final void run() {
        MainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // If getSupportActionBar() returns null, nothing happens and no exception is raised.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public ShowActionBarRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
