/*
 * Applies a fixed item offset to a RecyclerView. The layout has no variables, so the full-rebind
 * bit 0x1 set by invalidateAll is the only thing that makes executeBindings do any work. That
 * happens once after construction and again only after another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;

public class ContentGridBinding extends ItemContentHorizontalListBinding {

    // state
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ContentGridBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 is the root ConstraintLayout and slot 1 the RecyclerView
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ContentGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting bit 0x1 here is what makes the offset get applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The offset is passed as a dimension resource id, not a pixel value, and is applied
            // again only after another invalidateAll.
            BindingAdapters.setItemOffset(this.recyclerView, R.dimen.content_item_grid_item_offset);
        }
    }
}
