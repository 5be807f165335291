/*
 * LiveData observer that copies FormModel.canPost into the fragment's hasUnsavedInput flag and
 * into its back callback's enabled state on each emission.
 */
package app.jaltatra;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class JaltaTraFlagsObserver implements Observer {
    public final JaltaTraFragment fragment;

    public JaltaTraFlagsObserver(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        JaltaTraFragment jaltaTraFragment = this.fragment;
        // Every emission must be a JaltaTraViewModel.FormModel; anything else fails this cast
        // before either field is touched.
        JaltaTraViewModel.FormModel formModel = (JaltaTraViewModel.FormModel) obj;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        // One canPost value sets both fields. After each emission, backCallback.isEnabled()
        // always equals hasUnsavedInput.
        boolean canPost = jaltaTraFragment.hasUnsavedInput = formModel.canPost;
        jaltaTraFragment.backCallback.setEnabled(canPost);
    }
}
