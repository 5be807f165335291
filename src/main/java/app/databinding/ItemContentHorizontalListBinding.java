/*
 * Wraps the horizontal content list layout. The constructor keeps its single RecyclerView, and two
 * static inflate overloads create the binding from item_content_horizontal_list, the shorter one
 * using the default component.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.braterio.smash.R;

/**
 * Exposes only the recycler view and has no layout variables.
 */
public abstract class ItemContentHorizontalListBinding extends ViewDataBinding {

    /**
     * Constant 0, assigned in the static block instead of at the declaration.
     */
    public static final int NONE;

    /**
     * The list for the row. No adapter or layout manager is set here.
     */
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    /**
     * The view argument follows the three standard ones. A subclass passes the RecyclerView it
     * mapped from the layout.
     */
    public ItemContentHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemContentHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding for this layout id and returns it as this type.
        return ViewDataBinding.<ItemContentHorizontalListBinding>inflateInternal(inflater, R.layout.item_content_horizontal_list, root, attachToRoot, component);
    }
}
