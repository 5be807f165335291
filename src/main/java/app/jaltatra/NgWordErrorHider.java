/*
 * Runnable that fades out the fragment's ngWordErrorText over 250 ms when it runs.
 */
package app.jaltatra;

import android.widget.TextView;

import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NgWordErrorHider implements Runnable {
    public final JaltaTraFragment fragment;

    public NgWordErrorHider(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void run() {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        // Only touch the binding while the fragment still has its view
        if (jaltaTraFragment.getView() != null) {
            // getBinding is reached only after the view check, because a delayed run can arrive
            // after the fragment's view has been destroyed, and in that case nothing is faded.
            TextView textView = jaltaTraFragment.getBinding().ngWordErrorText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.ngWordErrorText");
            BindingAdapters.fadeOut(textView, 250L);
        }
    }
}
