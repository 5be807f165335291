/*
 * Holds a layout whose root ConstraintLayout contains one TextView and writes its single String
 * variable into that TextView. setText() stores the value and requests a rebind; executeBindings()
 * snapshots and clears the flags under the lock and sets the text when either of its bits is
 * pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

/**
 * Binds one string into textView. Bits: 0x1 text, 0x2 full rebind. There are no observed sources,
 * so onFieldChange() always returns false.
 */
public class SingleTextBindingImpl extends ItemContentEmptyBinding  {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed because both views carry binding tags; 2 is the array size for slots
        // 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the full-rebind bit so the first pass writes the current text, null before
        // setText() runs.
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
        // 3 is this layout's id for the text variable; other ids return false.
        if (3 == variableId) {
            setText((String) variable);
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
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setText() during this pass mark a fresh bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String text = mText;

        // 0x3 is text or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
