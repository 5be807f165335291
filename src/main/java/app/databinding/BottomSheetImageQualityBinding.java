/*
 * Declares the abstract data binding base for the image quality sheet, which keeps the sheet's
 * action button and list. The inflate methods build it from R.layout.bottom_sheet_image_quality.
 * It declares no binding variables and no abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

/**
 * Abstract base. Of the four views passed in, only actionButton and recyclerView are kept as
 * fields.
 */
public abstract class BottomSheetImageQualityBinding extends ViewDataBinding {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final Button actionButton;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * headerText and footerText share the TextView type, so the compiler cannot catch them being
     * passed in swapped order.
     */
    public BottomSheetImageQualityBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , TextView headerText
        , TextView footerText
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BottomSheetImageQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component argument, the default component is used; it is null unless one was
        // registered with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetImageQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root only when attachToRoot is true, and returns a concrete
        // subclass of this type.
        return ViewDataBinding.<BottomSheetImageQualityBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_quality, root, attachToRoot, component);
    }
}
