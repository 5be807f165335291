/*
 * LiveData observer that finishes the activity hosting JaltaTraFragment when the emitted String
 * equals CONFIRM_DISPOSE.
 */
package app.jaltatra;

import androidx.fragment.app.Fragment;

import com.braterio.smash.feature.pick_post.JaltaTraFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class JaltaTraDisposeObserver implements Observer {
    public final JaltaTraFragment fragment;

    public JaltaTraDisposeObserver(JaltaTraFragment jaltaTraFragment) {
        this.fragment = jaltaTraFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment jaltaTraFragment = this.fragment;
        String str = (String) obj;
        KProperty<Object>[] properties = JaltaTraFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(jaltaTraFragment, "this$0");
        // areEqual tolerates null, so null or any other string is ignored; a value that is not a
        // String fails the cast above.
        if (Intrinsics.areEqual(str, "CONFIRM_DISPOSE")) {
            jaltaTraFragment.requireActivity().finish();
        }
    }
}
