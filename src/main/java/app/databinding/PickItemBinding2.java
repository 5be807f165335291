package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

/**
 * Binds caption, subtitle and iconRes onto one item row. Each setter sets one bit of mDirtyFlags,
 * and executeBindings() redraws only the views that bit touches.
 */
public class PickItemBinding2 extends BottomSheetListItemBinding  {

    /**
     * Bits are 0x1 caption, 0x2 subtitle, 0x4 iconRes and 0x8 full rebind. The invalidateAll() call in the
     * constructor replaces the starting -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * The variables as this binding stores them.
     */
    public int iconRes;
    public String caption;
    public String subtitle;

    public PickItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 are cast below, so the count 4 must cover the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PickItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which every mask tested in executeBindings() includes, so the next pass redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        if (19 == variableId) {
            setIconRes((Integer) variable);
        } else if (20 == variableId) {
            setCaption((String) variable);
        } else if (67 == variableId) {
            setSubtitle((String) variable);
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
    public void setIconRes(int IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCaption(String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, so a setter that runs during the pass stays
     * pending for the next one. Example: after only setSubtitle, the flags are 0x2. The 0x9 and
     * 0xc tests fail and 0xa passes, so only the titleView text changes.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = this.caption;
        int thumbnailVisibility = 0;
        java.lang.String subtitle = this.subtitle;
        int iconRes = this.iconRes;
        int imageViewVisibility = 0;
        boolean captionEmpty = false;

        // With an empty or null caption, imageView is VISIBLE (0) and thumbnail is GONE (8).
        // Otherwise imageView is INVISIBLE (4), keeping its space, and thumbnail is VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read captionEmpty
                captionEmpty = TextUtils.isEmpty(caption);
            if((dirtyFlags & 0x9L) != 0) {
                if(captionEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read captionEmpty ? View.VISIBLE : View.INVISIBLE
                imageViewVisibility = captionEmpty ? 0x0 : 0x4;
                // read captionEmpty ? View.GONE : View.VISIBLE
                thumbnailVisibility = captionEmpty ? 0x8 : 0x0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setImageRes(this.imageView, iconRes);
            BindingAdapters.loadImage(this.imageView, (java.lang.String) null, iconRes, (java.lang.Float) null, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            this.thumbnail.setVisibility(thumbnailVisibility);
            // The caption string is passed as the thumbnail's source, even when it is empty.
            BindingAdapters.loadImage(this.thumbnail, caption, (java.lang.Integer) null, (java.lang.Float) null, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): caption
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): iconRes
        flag 3 (0x8L): null
        flag 4 (0x10L): captionEmpty ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): captionEmpty ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): captionEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): captionEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
