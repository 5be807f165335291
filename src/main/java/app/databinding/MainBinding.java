/*
 * Binds an activity root that holds a toolbar and a navigation host. There are no variables and no
 * observed fields, so the one dirty bit, 1, comes only from invalidateAll and triggers a single
 * padding call on rootLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;

import app.ui.callbacks.BindingAdapters;
import com.google.android.material.appbar.MaterialToolbar;
import com.braterio.smash.R;

public class MainBinding extends ActivityPickPostBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The toolbar and navigation host are found by id and placed at slots 1 and 2; slot 0 is
        // the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.nav_host_fragment, 2);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private MainBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(component, root, 0, (FragmentContainerView)bindings[2], (MaterialToolbar)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1, so the first pass applies the inset padding.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Runs only on a full invalidation, passing its four boolean flags as written to the
            // shared adapter.
            BindingAdapters.applyInsetsPadding(this.rootLayout, false, true, false, false);
        }

    }
}
