/*
 * Binds an activity layout holding a toolbar and a fragment host. It declares no variables and
 * observes no LiveData, so its only work is applying a fixed overlay state to the root layout on
 * the pass after construction or after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class MainBinding2 extends ActivityWebLoginBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar and fragment host are found by id into slots 1 and 2. Slot 0 is the root
        // layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MainBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so once it is cleared, later passes change nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setOverlayState(this.rootLayout, false, true, false, false);
        }
    }
    // dirty flags: 0x1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
