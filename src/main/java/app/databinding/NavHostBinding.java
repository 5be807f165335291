/*
 * Binds the activity layout that holds the navigation host fragment. With no variables and no
 * observed fields, a binding pass only clears the dirty flag. The constructor maps the root and
 * the fragment container and tags the root with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.braterio.smash.R;

public class NavHostBinding extends ActivityLiveViewerBinding {

    /**
     * The fragment container goes in slot 1; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1; only hasPendingBindings reads it.
     */
    public long dataDirtyFlags = -1;

    static {
        viewIds.put(R.id.nav_host_fragment, 1);
    }

    public NavHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so that a first pass is scheduled, and that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dataDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dataDirtyFlags != 0) {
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
        // No view here depends on data, so clearing the flag is all a pass does.
        synchronized(this) {
            this.dataDirtyFlags = 0;
        }
    }
}
