/*
 * Binds a caption string and an image item to a card layout made of a card, a thumbnail image view
 * and a caption text view. Each setter stores its value in the superclass field, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings reads and clears those bits under the object's
 * lock and pushes only the changed values to the views. Bit 0x1 marks the caption and bit 0x2 the
 * item; the 0x4 bit set by invalidateAll matches both update masks, so it forces a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.content.model.ImageContentBase;

import com.google.android.material.card.MaterialCardView;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardItemBindingImpl extends ItemPickBinding  {

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 4; all reads
     * and writes go through synchronized (this).
     */
    public long dirtyFlags = -1L;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from root into an array that the private constructor
        // indexes: 0 is the card, 1 the thumbnail, 2 the caption text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((MaterialCardView) bindings[0]), ((TextView) bindings[2]), ((AspectRatioImageView) bindings[1]));

        card.setTag(null);
        captionText.setTag(null);
        thumbnail.setTag(null);
        // Tags root with this binding under R.id.dataBinding, so the binding can be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings writes both caption and item, even
        // if neither setter has been called and both are still null.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, and 4 falls inside both the 0x5 and 0x6 masks in
            // executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both ids match the ones passed to notifyPropertyChanged by the setters; any other id
        // stores nothing and returns false.
        if (51 == variableId) {
            setCaption((String) variable);
        } else if (54 == variableId) {
            setItem((ImageContentBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither bound value is observed for field changes, so this always reports no change.
        return false;
    }

    @Override
    public void setCaption(String _caption) {
        super.caption = _caption;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setItem(ImageContentBase _item) {
        super.item = _item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long d = 0;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so a setter that runs during the pass
            // sets fresh bits and schedules another rebind instead of being lost.
            d = dirtyFlags;
            dirtyFlags = 0;
        }
        String caption = this.caption;
        ImageContentBase item = this.item;

        String itemImageUrl = null;
        boolean itemShowOverlay = false;
        int captionTextViewGone = 0;
        if ((d & 0x6L) != 0) {

                // A null item leaves the URL null and the overlay flag false, so the caption ends
                // up GONE and loadImage receives a null URL.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.showOverlay
                    itemShowOverlay = item.isShowOverlay();
                }
            if((d & 0x6L) != 0) {
                if(itemShowOverlay) {
                        d |= 0x10L;
                } else {
                        d |= 0x8L;
                }
            }

                // read !item.showOverlay ? View.GONE : View.VISIBLE
                captionTextViewGone = !itemShowOverlay ? View.GONE : View.VISIBLE;
            }
        // Example: only setCaption was called, so d is 0x1; 0x1 & 0x5 is nonzero and the text
        // updates, while 0x1 & 0x6 is zero and the image and visibility stay untouched.
        if ((d & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((d & 0x6L) != 0) {
            // Visibility follows the item, not the caption: the caption text is shown only when
            // item.isShowOverlay() is true, whatever text it holds.
            this.captionText.setVisibility(captionTextViewGone);
            BindingAdapters.loadImage(this.thumbnail, itemImageUrl, null, null, false);
        }
    }
}
