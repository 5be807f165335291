/*
 * Runnable that delays the call to showKeyboardHelper() on the opinion fragment until the holder
 * of this Runnable executes run().
 */
package app.opinion.settings.listeners;

import com.braterio.smash.feature.settings.opinion.OpinionFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the fragment's keyboard-measuring popup once the posted run() executes.
 */
public final class OpinionDisposeRunnable implements Runnable {
    public final OpinionFragment fragment;

    public OpinionDisposeRunnable(OpinionFragment opinionFragment) {
        this.fragment = opinionFragment;
    }

    @Override
    public final void run() {
        OpinionFragment opinionFragment = this.fragment;
        KProperty<Object>[] properties = OpinionFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(opinionFragment, "this$0");
        opinionFragment.showKeyboardHelper();
    }
}
