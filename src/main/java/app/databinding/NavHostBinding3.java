/*
 * Stores the pick view model and tracks pending work in dirtyFlags, but its binding pass changes
 * no views and only clears the flags. The constructor maps the root and two child views, hands the
 * progress bar and fragment container to the base, then tags the root and invalidates everything.
 * As a result, hasPendingBindings reports true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.pick.viewer.PickViewModel;
import com.braterio.smash.R;

/**
 * Binds the pick viewer activity layout. The view model is only stored; no expression of the
 * layout is known here, so a binding pass only clears the flags. Bits: 1 viewModel, 2 full rebind.
 */
public class NavHostBinding3 extends ActivityPickViewerBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.progress_bar, 1);
        viewIds.put(R.id.profile_container, 2);
    }
    /**
     * The constructor's invalidateAll overwrites -1, leaving 2.
     */
    public long dirtyFlags = -1L;

    public NavHostBinding3(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Three slots: 0 is the root and 1 and 2 come from viewIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, viewIds));
    }

    private NavHostBinding3(DataBindingComponent component, View rootView, Object[] bindings) {
        // A local field count of 0 registers no observable slot, so onFieldChange has nothing to
        // react to and returns false.
        super(component, rootView, 0, (ContentLoadingProgressBar) bindings[1], (FragmentContainerView) bindings[2]);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PickViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 70 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock the setters use keeps hasPendingBindings consistent with
        // them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (70 == variableId) {
            setViewModel((PickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}
