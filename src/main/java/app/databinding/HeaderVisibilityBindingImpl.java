/*
 * Shows or hides the root layout of an overlay based on one nullable Boolean. setIsEnabled stores
 * the value and sets bit 0x1, and invalidateAll sets bit 0x2. Whenever either bit is pending,
 * executeBindings applies the visibility: VISIBLE for true, INVISIBLE for false or null.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;

public class HeaderVisibilityBindingImpl extends ViewSubscriptionOfferPlayerOverlayBinding {

    public final ConstraintLayout mboundView0;

    public HeaderVisibilityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HeaderVisibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 32 is accepted, and it is routed to setIsEnabled; any other id returns false.
        if (32 == variableId) {
            setIsEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsEnabled(Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEnabled = mIsEnabled;
        long isEnabledDirty = dirtyFlags & 0x3L;
        // Defaults to 0, which is View.VISIBLE; only a false or null value changes it.
        int visibility = 0;

        if (isEnabledDirty != 0) {
            // safeUnbox turns null into false, so an unset value hides the layout. For example,
            // null gives INVISIBLE, while true keeps the default VISIBLE.
            boolean isEnabledValue = safeUnbox(isEnabled);
            if (isEnabledDirty != 0) {
                if (isEnabledValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Hidden but still taking up space while disabled
            if (!isEnabledValue) {
                visibility = View.INVISIBLE;
            }
        }
        // Visibility is reapplied on either pending bit, so an earlier INVISIBLE is reset to
        // VISIBLE once the value turns true.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
