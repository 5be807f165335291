/*
 * Abstract data-binding base for the pick tutorial dialog. It binds no model and exposes only the
 * confirm button. Callers inflate it through either overload and attach their handler to
 * confirmButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

public abstract class DialogPickTutorialBinding extends ViewDataBinding {

    /**
     * Final and assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The only view reachable through this class.
     */
    public final Button confirmButton;

    /**
     * Only confirm is stored. The title, message and image arguments are passed in but dropped.
     */
    public DialogPickTutorialBinding(Object bindingComponent, View root, int localFieldCount, Button confirm, TextView title, TextView message, ImageView image) {
        // Must precede the field assignment. localFieldCount sizes the observer slots in
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // The parameter confirm is stored under the field name confirmButton.
        this.confirmButton = confirm;
    }

    @NonNull
    public static DialogPickTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null if none was registered, and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPickTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_pick_tutorial and returns its binding. root becomes the parent
        // only when attachToRoot is true.
        return ViewDataBinding.<DialogPickTutorialBinding>inflateInternal(inflater, R.layout.dialog_pick_tutorial, root, attachToRoot, component);
    }
}
