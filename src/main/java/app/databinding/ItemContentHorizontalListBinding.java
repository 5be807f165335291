package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the recycler view and has no layout variables.
 */
public abstract class ItemContentHorizontalListBinding extends ViewDataBinding {

    /**
     * Constant 0, assigned in the static block instead of at the declaration.
     */
    public static final int NONE;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public ItemContentHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
