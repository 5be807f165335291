/*
 * Binds a layout with one button and no variables or expressions, so a binding pass only clears
 * its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;

public class MoreButtonBindingImpl extends ViewGroupViewingMoreUserBinding  {

    /**
     * The button is found by id and placed in slot 1, with the root layout in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_user_button, 1);
    }
    public final ConstraintLayout mboundView0;

    public MoreButtonBindingImpl(DataBindingComponent componentOrView, View view) {
        this(componentOrView, view, mapBindings(componentOrView, view, 2, null, sViewsWithIds));
    }
    private MoreButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, view, 0
            , (Button) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the only flag makes hasPendingBindings report true until the next
            // executeBindings clears it.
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
        // There are no views to bind, so clearing the flag under the lock just ends the pending
        // state that invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
