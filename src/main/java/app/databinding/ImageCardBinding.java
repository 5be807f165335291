/*
 * Binds a Content item to a card's header image and its new badge. setItem() and invalidateAll()
 * set bits in mDirtyFlags and request a rebind. executeBindings() later takes and clears those
 * bits under the lock. If bit 0x1 or 0x2 was set, it loads the header URL into the image and shows
 * the badge only when isNew() is true. The constructor ends with invalidateAll(), so the first
 * pass writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.content.model.Content;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.card.MaterialCardView;

/**
 * 画像カード
 */
public class ImageCardBinding extends ItemChannelBinding {

    /**
     * Maps the three layout ids that carry no binding expression to slots 3–5 of the array
     * mapBindings() fills; the superclass constructor reads those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.braterio.smash.R.id.container, 3);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_top, 4);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 5);
    }

    public final ConstraintLayout mContainer;
    /**
     * Starts with every bit set; invalidateAll() in the constructor replaces it with 0x2 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ImageCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields: onFieldChange() observes nothing, so only setItem() and invalidateAll() raise dirty bits.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (MaterialCardView) bindings[3],
                (Guideline) bindings[5], (Guideline) bindings[4], (TextView) bindings[2]);
        headerImage.setTag(null);
        mContainer = (ConstraintLayout) bindings[0];
        mContainer.setTag(null);
        newBadge.setTag(null);
        // Stores this binding on the root view under the dataBinding id, where data binding
        // lookups find it.
        view.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(Content item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 is the same variable id that setVariable() accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Content item = mItem;
        // Bit 0x1 comes from setItem() and 0x2 from invalidateAll(); either one means both views
        // are rewritten. Example: after setItem() the flags are 0x1, so the URL and isNew() are
        // read again.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int itemNewVisibility;
        String itemHeaderUrl;

        if (itemDirtyFlags != 0L) {
            boolean itemNew;
            if (item != null) {
                itemNew = item.isNew();
                itemHeaderUrl = item.getHeaderUrl();
            } else {
                // A null item clears the image URL and hides the badge.
                itemHeaderUrl = null;
                itemNew = false;
            }
            if (itemDirtyFlags != 0L) {
                if (itemNew) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            itemNewVisibility = itemNew ? View.VISIBLE : View.GONE;
        } else {
            itemHeaderUrl = null;
            itemNewVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdapters.setImageUrl(this.headerImage, itemHeaderUrl, null, null, false);
            this.newBadge.setVisibility(itemNewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which
            // executeBindings() handles the same way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
