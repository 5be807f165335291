/*
 * Abstract base binding for the web login layout; a subclass passes in the views it found, and
 * this class keeps the toolbar for callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Exposes only the toolbar. fragmentContainer is accepted but not stored.
 */
public abstract class ActivityWebLoginBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    
    public ActivityWebLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView fragmentContainer, MaterialToolbar toolbar) {
        // localFieldCount reaches ViewDataBinding unchanged and sets how many observable slots a
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
