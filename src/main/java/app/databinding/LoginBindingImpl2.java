/*
 * Binds a login bottom sheet that declares no variables and observes no fields. The two views
 * found by id are handed to the base class, and the only binding work is applying a fixed style to
 * the root layout once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

public class LoginBindingImpl2 extends BottomSheetLoginBinding  {

    /**
     * Both login views have no expressions, so they are found by id and placed in slots 1 and 2,
     * after the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.other_login_text, 1);
        sViewsWithIds.put(R.id.apple_login_button, 2);
    }
    public final ConstraintLayout mboundView0;

    public LoginBindingImpl2(DataBindingComponent componentOrView, View view) {
        this(componentOrView, view, mapBindings(componentOrView, view, 3, null, sViewsWithIds));
    }
    private LoginBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // With 0 observed fields, onFieldChange has nothing to route and always returns false.
        super(bindingComponent, view, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it selects the style step in
            // executeBindings.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The style is applied only after invalidateAll has set 0x1, so passes without an
        // invalidation change nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.applyStyle(this.mboundView0, false, false, false, true);
        }
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
