/*
 * Copies each MainViewModel.UiModel into MainActivity state. nowPlaying is stored as is.
 * showPlaylist becomes the initialized flag that NavDestinationListener reads, and the same flag
 * shows or hides the nav_dummy item in the bottom navigation menu.
 */
package app.main;

import com.braterio.smash.R;
import com.braterio.smash.feature.MainActivity;

import app.databinding.ActivityMainBinding;

public final class ViewStateObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        MainViewModel.UiModel it = (MainViewModel.UiModel) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.nowPlaying = it.nowPlaying;
        activity.initialized = it.showPlaylist;
        ActivityMainBinding binding = activity.binding;
        // If binding is unset, this throws UninitializedPropertyAccessException, but only after
        // both activity fields above have already been written.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bottomNavigationView.getMenu().findItem(R.id.nav_dummy).setVisible(it.showPlaylist);
    }

    public ViewStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
