/*
 * Abstract base for the login screen's binding; it stores the toolbar that a subclass passes in
 * from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * It is final and assigned once in the constructor, so it stays the same view for the
     * binding's lifetime.
     */
    public final MaterialToolbar toolbar;

    /**
     * navHostFragment is accepted but not kept. Only the toolbar is exposed.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView navHostFragment, MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
