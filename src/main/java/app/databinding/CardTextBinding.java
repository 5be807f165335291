/*
 * Binds one string label into the text view inside a card. setLabel and setVariable store the
 * label and set dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies the label
 * onto the text view when either bit is set. The bits are read and cleared under the instance
 * lock, so one rebind pass consumes every change made before it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

public class CardTextBinding extends ItemQuickCommentBinding {

    // state
    public long mDirtyFlags = -1L;
    // views
    public final EmojiMaterialTextView mboundView1;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots from the layout: slot 0 is the card and slot 1 the text
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            );
        this.card.setTag(null);
        this.mboundView1 = (EmojiMaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marking the full-rebind bit here makes the first executeBindings pass set the text even
        // if no label is ever supplied.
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
        // Only variable id 58 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (58 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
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
            // The snapshot and reset happen under one lock, so a setter running after this point
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String label = mLabel;
        // Mask 0x3 covers both the label bit and the full-rebind bit, so a null label still clears
        // the text on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
    }
}
