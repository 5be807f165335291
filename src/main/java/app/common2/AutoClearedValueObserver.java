/*
 * Reacts to each emitted LifecycleOwner by creating an AutoClearedValueClearer bound to the
 * captured AutoClearedValue and registering it as an observer on that owner's Lifecycle.
 */
package app.common2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.common.AutoClearedValue;
import com.braterio.smash.feature.common.AutoClearedValueClearer;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class AutoClearedValueObserver implements Observer {
    public final /* synthetic */ AutoClearedValue f$0;

    public /* synthetic */ AutoClearedValueObserver(AutoClearedValue autoClearedValue) {
        this.f$0 = autoClearedValue;
    }

    @Override
    public final void onChanged(Object it) {
        AutoClearedValue this$0 = this.f$0;
        LifecycleOwner owner = (LifecycleOwner) it;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null owner or a null lifecycle is skipped. Each non-null emission adds one more
        // clearer, even when the same owner is emitted again.
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new AutoClearedValueClearer(this$0));
            }
        }
    }
}
