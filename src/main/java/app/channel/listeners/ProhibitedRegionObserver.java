/*
 * Watches a string value and leaves the channel screen when the prohibited-region dialog key comes
 * through.
 */
package app.channel.listeners;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Acts only on "ERROR_PROHIBITED_REGION", the key ChannelStateObserver gives its region dialog, by
 * calling navigateUp() on the fragment's NavController. Any other value, including null, is
 * ignored.
 */
public final class ProhibitedRegionObserver implements Observer {
    public final ChannelFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChannelFragment fragment = this.fragment;
        String str = (String) obj;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // areEqual handles null, so a null value simply compares unequal and nothing happens.
        if (Intrinsics.areEqual(str, "ERROR_PROHIBITED_REGION")) {
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            // Throws IllegalStateException if the fragment is not inside a NavHostFragment.
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.navigateUp();
        }
    }

    public ProhibitedRegionObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
