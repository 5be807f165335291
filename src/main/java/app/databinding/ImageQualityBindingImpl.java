/*
 * Binds a layout holding a RecyclerView and a description text. The layout has no variables and no
 * observed fields, so the binding only maps the views and keeps track of whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.smash.R;

public class ImageQualityBindingImpl extends FragmentImageQualitySelectionBinding {

    /**
     * Slot 0 is the root ConstraintLayout, and these two views sit in slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.image_quality_description_text, 2);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ImageQualityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots are the root and two views that have ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private ImageQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed-field slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There is nothing to bind, so this only clears the flags that invalidateAll set.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    /**
     * Bit 1 keeps hasPendingBindings true until the next executeBindings pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
