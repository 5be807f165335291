package app.channel.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * ChannelStateObserver posts this with a 1500 ms delay after an offline error.
 */
public final class ChannelNavigateRunnable implements Runnable {
    public final ChannelFragment fragment;

    @Override
    public final void run() {
        boolean resumed;
        ChannelFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isResumed()) {
            resumed = true;
        } else {
            resumed = false;
        }
        // The delayed run can arrive after the fragment has left the resumed state. In that case
        // navigateUp() is skipped, so it is only called while the fragment is resumed.
        if (resumed) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.navigateUp();
        }
    }

    public ChannelNavigateRunnable(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
