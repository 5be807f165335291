/*
 * Abstract data-binding base for the app message dialog. It exposes the action button, an icon,
 * and positive and negative buttons, and holds an AppMessage for the concrete binding to apply.
 * The constructor also stores the action button as actionButton, so that view has two names.
 * setMessage is left to the subclass. getMessage returns mMessage unchanged, which is null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.braterio.smash.model.AppMessage;
import com.braterio.smash.R;

/**
 * Base for the message dialog binding. The four views must be passed in this order. mMessage holds
 * the bound message for subclasses.
 */
public abstract class DialogAppMessagingBinding extends ViewDataBinding {

    /**
     * Public and not final, so direct writes bypass setMessage. getMessage still returns them.
     */
    public AppMessage mMessage;
    public final Button button;
    public final ImageView icon;
    public final Button positiveButton;
    public final Button negativeButton;

    public DialogAppMessagingBinding(Object bindingComponent, View root, int localFieldCount
    , Button button
    , ImageView icon
    , Button positiveButton
    , Button negativeButton
    ) {
        // localFieldCount must come first and sizes the observer slots in ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.icon = icon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        // actionButton and button refer to one Button. A listener set through either applies to
        // the same view.
        this.actionButton = button;
    }


    /**
     * Subclasses decide how the message's contents reach the icon and buttons.
     */
    public abstract void setMessage(AppMessage Message);

    @NonNull
    public static DialogAppMessagingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null, and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppMessagingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_app_messaging. root is used as the parent only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogAppMessagingBinding>inflateInternal(inflater, R.layout.dialog_app_messaging, root, attachToRoot, component);
    }

    /**
     * The message's action button under the name the dialog reads.
     */
    public final Button actionButton;

    public AppMessage getMessage() {
        return mMessage;
    }
}
