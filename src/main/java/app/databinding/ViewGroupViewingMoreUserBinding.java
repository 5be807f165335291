/*
 * Abstract binding base for the more-users row, which keeps its one button as actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ViewGroupViewingMoreUserBinding extends ViewDataBinding {

    public final Button actionButton;

    public ViewGroupViewingMoreUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button;
    }
    /**
     * Initialized inline, so this is a compile-time constant 0 that is copied into the classes
     * that read it.
     */
    public static final int defaultValue = 0;
}
