/*
 * Click listener whose only effect is to start the fragment's preview animation; it does not post
 * anything itself.
 */
package app.jaltatra;

import android.view.View;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class JaltaTraSubmitListener implements View.OnClickListener {
    public final JaltaTraFragment fragment;

    public JaltaTraSubmitListener(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onClick(View view) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        // The checkNotNullParameter above fails first if the listener was built with a null
        // fragment, so the animation starts only on a real fragment.
        jaltaTraFragment.startPreviewAnimation();
    }
}
