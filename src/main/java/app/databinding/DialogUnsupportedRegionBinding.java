package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that keeps only actionButton; the title and description views passed in are not
 * stored.
 */
public abstract class DialogUnsupportedRegionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final Button actionButton;
    public DialogUnsupportedRegionBinding(Object component, View rootView, int localFieldCount, TextView descriptionText, Button actionButton, TextView titleText) {
        super(component, rootView, localFieldCount);
        this.actionButton = actionButton;
    }
}
