/*
 * Fills one account-link row from an AccountLink. The presentation text goes to one text view, and
 * the name goes to another, which is hidden when the name is null or empty. Bit 0x1 marks a new
 * model and 0x2 a full rebind. Nothing is observed, so the row changes only through setModel or
 * invalidateAll.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

import app.content.model.AccountLink;

public class TitleTextBindingImpl extends ItemAccountLinkBinding  {

    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;

    // dirty flag
    public long mDirtyFlags = -1L;

    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields there is nothing to watch, so onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.presentationText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-rebind bit, inside the 0x3 mask used by executeBindings.
                this.mDirtyFlags = 2L;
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
        // 45 is the id that setModel passes to notifyPropertyChanged. Any other id returns false.
        if (45 == variableId) {
            setModel((AccountLink) variable);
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
    public void setModel(AccountLink Model) {
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountLink Model = mModel;
        long changedFlags = dirtyFlags & 0x3L;
        // Starts at 0 (VISIBLE) and becomes 8 (GONE) only when the name is empty, so any non-empty
        // name leaves the view shown.
        int TextUtilsIsEmptyModelNameViewGONEViewVISIBLE = 0;
        String ModelName = null;
        String ModelPresentation;

        if (changedFlags != 0L) {
            if (Model != null) {
                ModelPresentation = Model.getPresentation();
                // With a null model the name stays null, so both texts are set to null and the
                // name view is hidden.
                ModelName = Model.getName();
            } else {
                ModelPresentation = null;
            }
            boolean TextUtilsIsEmptyModelName = TextUtils.isEmpty(ModelName);
            if (changedFlags != 0L) {
                dirtyFlags |= TextUtilsIsEmptyModelName ? 0x8L : 0x4L;
            }
            if (TextUtilsIsEmptyModelName) {
                TextUtilsIsEmptyModelNameViewGONEViewVISIBLE = 8;
            }
        } else {
            ModelPresentation = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.presentationText, ModelPresentation);
            TextViewBindingAdapter.setText(this.mboundView2, ModelName);
            // The name text and its visibility are set in the same pass, so after any pass they
            // never disagree.
            this.mboundView2.setVisibility(TextUtilsIsEmptyModelNameViewGONEViewVISIBLE);
        }
    }
}
