/*
 * LiveData observer on the opinion screen. It leaves the screen by popping the navigation back
 * stack when the emitted string equals CONFIRM_DISPOSE, and ignores any other value.
 */
package app.opinion.settings.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.feature.settings.opinion.OpinionFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OpinionDisposeObserver implements Observer {
    public final OpinionFragment fragment;

    public OpinionDisposeObserver(OpinionFragment opinionFragment) {
        this.fragment = opinionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OpinionFragment opinionFragment = this.fragment;
        KProperty<Object>[] properties = OpinionFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(opinionFragment, "this$0");
        // The value is cast to String first, so a value that is not a String throws
        // ClassCastException. A null value simply fails the areEqual check.
        if (Intrinsics.areEqual((String) obj, "CONFIRM_DISPOSE")) {
            Intrinsics.checkParameterIsNotNull(opinionFragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(opinionFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.popBackStack();
        }
    }
}
