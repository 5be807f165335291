/*
 * Abstract base binding for the episode viewer's container layout; it keeps no views, and the
 * container argument is accepted only.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityEpisodeViewerBinding extends ViewDataBinding {
    public ActivityEpisodeViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
