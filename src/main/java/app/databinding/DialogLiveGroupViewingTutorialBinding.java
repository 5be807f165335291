/*
 * Abstract data-binding base for the live group viewing tutorial dialog layout. It binds no model
 * and exposes only the close and live info buttons, which callers wire up after inflating. Both
 * inflate overloads return the binding for R.layout.dialog_live_group_viewing_tutorial. The short
 * overload fills in the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

/**
 * Base for the tutorial layout. Only the two buttons are kept as fields.
 */
public abstract class DialogLiveGroupViewingTutorialBinding extends ViewDataBinding {
    /**
     * Final and assigned in the static block, so the compiler treats it as a runtime value, not an
     * inlinable constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button liveInfoButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The description text and tutorial image are accepted but not stored.
     */
    public DialogLiveGroupViewingTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton,
            TextView descriptionText, Button liveInfoButton, ImageView tutorialImage) {
        // localFieldCount sizes ViewDataBinding's observer slots and is passed before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        // closeButton and liveInfoButton are both Buttons, so their constructor order matters.
        // Swapping the arguments would compile and silently exchange the two fields.
        this.closeButton = closeButton;
        this.liveInfoButton = liveInfoButton;
    }

    @NonNull
    public static DialogLiveGroupViewingTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the current default component, which may be null, to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveGroupViewingTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the inflated binding. The view is added to root only when attachToRoot is true
        // and root is non-null.
        return ViewDataBinding.<DialogLiveGroupViewingTutorialBinding>inflateInternal(inflater, R.layout.dialog_live_group_viewing_tutorial, root, attachToRoot, component);
    }
}
