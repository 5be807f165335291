/*
 * Inflates the dialog_unsupported_region layout through data binding and exposes its action
 * button. Both inflate overloads end in ViewDataBinding.inflateInternal, and the shorter one fills
 * in the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

/**
 * Base binding that keeps only actionButton; the title and description views passed in are not
 * stored.
 */
public abstract class DialogUnsupportedRegionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final Button actionButton;
    /**
     * Subclasses must pass the views in this order. The two TextView arguments share a type, so
     * swapping them still compiles.
     */
    public DialogUnsupportedRegionBinding(Object component, View rootView, int localFieldCount, TextView descriptionText, Button actionButton, TextView titleText) {
        super(component, rootView, localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static DialogUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        // Otherwise root only supplies layout parameters, or nothing when it is null.
        return ViewDataBinding.<DialogUnsupportedRegionBinding>inflateInternal(inflater, R.layout.dialog_unsupported_region, root, attachToRoot, component);
    }
}
