/*
 * Abstract base binding for the live viewer layout. It passes the root view and local field count
 * to ViewDataBinding and keeps no reference to the nav host container.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityLiveViewerBinding extends ViewDataBinding {

    public ActivityLiveViewerBinding(Object bindingComponent, View root, int localFieldCount
        , FragmentContainerView navHostFragment
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
