/*
 * Fills an icon image and a title text from a ShareOption. setItem stores the item, sets its dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * writes the views. The constructor clears the binding tags and calls invalidateAll, so the first
 * pass always runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.model.ShareOption;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;

/**
 * Binds a ShareOption to an icon and a title. Nothing is observed, so onFieldChange always returns
 * false. Bits: 1 item, 2 full rebind.
 */
public class IconTitleBinding extends ItemShareSnsBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2, and a later
     * setItem ORs in 1, giving 3.
     */
    public long dirtyFlags = -1L;

    public IconTitleBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Three slots, all from binding tags: 0 the root, 1 the icon and 2 the title.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    private IconTitleBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // Lets the binding be looked up later from its root view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable ShareOption item) {
        this.mItem = item;
        // The field is written before the lock and the flag inside it. A set that lands during
        // binding keeps its bit for another pass.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Id 5 matches the one setVariable accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together means a setItem that arrives after this point
            // is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShareOption item = this.mItem;
        String title = null;
        int iconRes = 0;
        // Mask 3 is item (1) plus full rebind (2). A null item clears the title and the icon.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                // The title resource is resolved through the root view's context. With a null
                // item, title stays null and iconRes stays 0, and both are still passed to the
                // adapters.
                title = getRoot().getContext().getString(item.getTitleRes());
                iconRes = item.getIconRes();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setImageRes(this.iconImage, iconRes);
            TextViewBindingAdapter.setText(this.titleText, title);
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
        if (5 == variableId) {
            setItem((ShareOption) variable);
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
