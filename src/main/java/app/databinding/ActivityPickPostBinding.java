/*
 * Abstract base binding for the pick posting screen. It stores only the toolbar; no field keeps
 * the parent fragment container passed to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPickPostBinding extends ViewDataBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityPickPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView parentFragment, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
