/*
 * Binds one image URL onto an AspectRatioImageView that sits inside a ConstraintLayout root.
 * setImageUrl, or setVariable with id 21, stores the URL and sets a dirty bit. executeBindings
 * later reads and clears those bits and passes the URL to BindingAdapters.loadImage only when that
 * bit or the full-rebind bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;

import app.ui.callbacks.BindingAdapters;

public class AspectRatioImageBinding extends FragmentHomeBackgroundBinding  {

    /**
     * Starts at -1, but the constructor's invalidateAll() call replaces it with 0x2 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public AspectRatioImageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers bindings[0], the ConstraintLayout root, and bindings[1], the image
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AspectRatioImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AspectRatioImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets code find the binding from the inflated view.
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
        // 21 is the same id that setImageUrl sends to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (21 == variableId) {
            setImageUrl((String) variable);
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
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        // The mask 0x3 means a URL change (0x1) or a full rebind (0x2). A null URL is still passed
        // through to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.image, imageUrl, (java.lang.Integer) null, (java.lang.Float) null, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
