/*
 * Binds a layout holding a toolbar and a fragment container. The layout has no variables, so the
 * only work happens after invalidateAll sets bit 0x1. executeBindings then applies one fixed set
 * of visibility flags to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import app.ui.callbacks.BindingAdapters;

import com.google.android.material.appbar.MaterialToolbar;
import com.braterio.smash.R;

public class MainNavBinding extends ActivityLoginBinding {

    /**
     * Maps the nav_host_fragment view id to slot 2, so mapBindings can place that view in the
     * bindings array by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    // state
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root ConstraintLayout, 1 toolbar, 2 the fragment container found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x1 set here makes the toolbar flags get applied on the first rebind.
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
        // No observable fields exist, so this never requests a rebind.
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
            // The four flags are fixed literals with only the second true, and they are reapplied
            // only after another invalidateAll.
            BindingAdapters.setVisibilityFlags(this.toolbar, false, true, false, false);
        }
    }
}
