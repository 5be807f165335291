/*
 * Fills one live-info card from a LiveInfoBase. setItem stores the item and schedules a rebind;
 * executeBindings then loads the logo and cover URLs into the two image views, puts the title into
 * the text view and passes the start and end dates to the included date-time binding. Dirty bits
 * are 0x1 for a change reported by the included binding, 0x2 for a new item and 0x4 for a full
 * rebind. Invalidation, pending-work checks and the lifecycle owner are all passed on to the
 * included binding, so the two stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.LiveInfoBase;
import app.ui.callbacks.BindingAdapters;

import java.util.Date;

public class CardDateTimeBindingImpl extends ItemLiveInfoBinding {

    /**
     * Slot 1 of the six-slot bindings array is the layout that includes view_live_info_datetime,
     * and the binding for that inclusion lands in slot 5, which the private constructor reads as
     * bindings[5].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"view_live_info_datetime"},
                new int[]{5}, new int[]{R.layout.view_live_info_datetime});
    }

    /**
     * The container in slot 1 that holds the included date-time layout.
     */
    public final ConstraintLayout mboundView1;

    // dirty flag
    public long mDirtyFlags = -1;

    public CardDateTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private CardDateTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one, slot 0, is the included
        // binding, and setContainedBinding below registers it so its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (MaterialCardView) bindings[0]
                , (AspectRatioImageView) bindings[2]
                , (ViewLiveInfoDatetimeBinding) bindings[5]
                , (EmojiMaterialTextView) bindings[4]
        );
        this.channelLogoImage.setTag(null);
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        setContainedBinding(this.liveInfoDatetime);
        this.titleText.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it is enough because a full rebind recomputes
            // everything. It also replaces the -1 the field starts with.
            mDirtyFlags = 0x4L;
        }
        liveInfoDatetime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so the card reports no pending
        // bindings only when both are clear.
        return liveInfoDatetime.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 39 is the id that setItem passes to notifyPropertyChanged. Any other id returns false,
        // which tells the caller that this layout has no such variable.
        if (39 == variableId) {
            setItem((LiveInfoBase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveInfoDatetime((ViewLiveInfoDatetimeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveInfoDatetime(ViewLiveInfoDatetimeBinding liveInfoDatetime, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only 0x1. executeBindings masks with 0x6, so a change inside the included
                // binding does not reload the images or the title; executeBindingsOn handles it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveInfoDatetime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(LiveInfoBase item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveInfoBase item = mItem;
        long changedFlags = dirtyFlags & 0x6L;
        Date QEndLiveAt;
        String QTitle;
        Date QStartLiveAt;
        String QChannelLogoUrl;
        String QCoverUrl;

        // With a null item every value stays null, so loadImage gets null URLs, the title gets
        // null text and null dates go down to the included binding.
        if (changedFlags != 0L && item != null) {
            QEndLiveAt = item.getEndLiveAt();
            QTitle = item.getTitle();
            QStartLiveAt = item.getStartLiveAt();
            QChannelLogoUrl = item.getChannelLogoUrl();
            QCoverUrl = item.getCoverUrl();
        } else {
            QEndLiveAt = null;
            QTitle = null;
            QCoverUrl = null;
            QStartLiveAt = null;
            QChannelLogoUrl = null;
        }
        if (changedFlags != 0L) {
            BindingAdapters.loadImage(this.channelLogoImage, QChannelLogoUrl, null, null, false);
            BindingAdapters.loadImage(this.coverImage, QCoverUrl, null, null, false);
            this.liveInfoDatetime.setEndLiveAt(QEndLiveAt);
            this.liveInfoDatetime.setStartLiveAt(QStartLiveAt);
            TextViewBindingAdapter.setText(this.titleText, QTitle);
        }
        // Runs the included binding's pending work now, after its dates were set above, so the
        // date display changes in the same pass.
        executeBindingsOn(liveInfoDatetime);
    }

}
