/*
 * Handles a tap by moving the channel screen up one level in its navigation graph.
 */
package app.channel.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Calls navigateUp() on the fragment's NavController, as ChannelNavigateRunnable does, but without
 * its resumed check.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public final ChannelFragment fragment;

    @Override
    public final void onClick(View view) {
        ChannelFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController looks upward from the fragment for its NavHostFragment and throws
        // IllegalStateException if none is found.
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // navigateUp returns false when there is nothing to go up to, and that result is ignored
        // here.
        navController.navigateUp();
    }

    public NavigateUpClickListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
