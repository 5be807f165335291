/*
 * Binds a live card from two inputs, a Boolean live flag and a LiveContent2 status, each set
 * through its own setter that records a dirty bit and schedules a rebind. executeBindings takes
 * the bits and clears them under the lock, then recomputes only what changed. The flag controls
 * the status label's visibility. The status controls the titles, thumbnail, free or premium label,
 * live badge and countdown. Bit 0x1 marks the flag, 0x2 the status, and 0x4 a full refresh that
 * also applies the fixed two-line title limit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import java.util.Date;

import app.content.model.LiveContent2;
import app.content.model.ProgressStatus;
import app.ui.callbacks.BindingAdapters;

public class LiveCardBinding2 extends ItemLiveBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the four guidelines are found by id. Slots 0 to 6 are not in this map, and the
        // array holds eleven slots for 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_begin, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
    }

    public LiveCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LiveCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiMaterialTextView) bindings[6]
            , (MaterialCardView) bindings[0]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (Guideline) bindings[10]
            , (Guideline) bindings[7]
            , (TextView) bindings[3]
            , (AspectRatioImageView) bindings[1]
            , (EmojiMaterialTextView) bindings[5]
            , (TextView) bindings[4]
            , (LiveStandbyCountdownView) bindings[2]
            );
        // Clears the tags of the seven views in slots 0 to 6 once mapBindings has located them.
        this.channelTitleText.setTag(null);
        this.cardView.setTag(null);
        this.liveBadge.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.countdownView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one bit that every block of executeBindings tests, directly or
                // through the 0x5 and 0x6 masks, so a full refresh rewrites every bound view.
                mDirtyFlags = 0x4L;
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
        // Routes the two known variable ids to their setters and returns false for any other id. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (30 == variableId) {
            setLiveFlag((Boolean) variable);
        } else if (36 == variableId) {
            setStatus((LiveContent2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveFlag(Boolean isLive) {
        // The field is stored before bit 0x1 is set, so the scheduled pass reads the new value.
        // requestRebind only schedules that pass; it does not run it here.
        this.isLive = isLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setStatus(LiveContent2 status) {
        // Follows the same steps as setLiveFlag with bit 0x2. A null status is accepted; on the
        // next pass it leaves the texts empty and the badge hidden.
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter that runs during this
            // pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLive = this.isLive;
        LiveContent2 status = this.status;
        String statusIsFreeLabel = null;
        Date statusStartLiveAt = null;
        ProgressStatus statusStatus = null;
        String statusThumbnailUrl = null;
        String statusTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLive = false;
        boolean statusIsFree = false;
        boolean statusStatusStarted = false;
        String statusChannelTitle = null;
        int statusStatusStartedViewVISIBLEViewGONE = 0;
        int isLiveViewVISIBLEViewGONE = 0;

        // Mask 0x5 means the flag changed or a full refresh is due. safeUnbox turns a null flag
        // into false, so a null isLive hides the status label instead of failing.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(isLive)
                androidxDatabindingViewDataBindingSafeUnboxIsLive = ViewDataBinding.safeUnbox(isLive);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read isLive ? View.VISIBLE : View.GONE
                isLiveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLive) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 means the status changed or a full refresh is due. With a null status every
        // local keeps its default, so isFree is false and the label becomes the L_PREMIUM string.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each getter is called only when status is non-null. For example, a free status
                // whose progress is ProgressStatus.STARTED yields the L_FREE_CONTENT string and a
                // VISIBLE badge. Any other progress value, including null, sets the badge GONE.
                if (status != null) {
                    // read status.startLiveAt
                    statusStartLiveAt = status.getStartLiveAt();
                    // read status.title
                    statusTitle = status.getTitle();
                    // read status.channelTitle
                    statusChannelTitle = status.getChannelTitle();
                    // read status.isFree
                    statusIsFree = status.isFree();
                    // read status.thumbnailUrl
                    statusThumbnailUrl = status.getThumbnailUrl();
                    // read status.status
                    statusStatus = status.getStatus();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(statusIsFree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read status.isFree ? @string/L_FREE_CONTENT : @string/L_PREMIUM
                statusIsFreeLabel = ((statusIsFree) ? (statusText.getResources().getString(R.string.L_FREE_CONTENT)) : (statusText.getResources().getString(R.string.L_PREMIUM)));

                // read status.status == ProgressStatus.STARTED
                statusStatusStarted = (statusStatus) == (ProgressStatus.STARTED);
            if((dirtyFlags & 0x6L) != 0) {
                if(statusStatusStarted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read status.status == ProgressStatus.STARTED ? View.VISIBLE : View.GONE
                statusStatusStartedViewVISIBLEViewGONE = ((statusStatusStarted) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The status-dependent views are written together. loadImage receives a null URL when
            // there is no status.
            TextViewBindingAdapter.setText(this.channelTitleText, statusChannelTitle);
            this.liveBadge.setVisibility(statusStatusStartedViewVISIBLEViewGONE);
            BindingAdapters.loadImage(this.thumbnailImage, statusThumbnailUrl, null, null, false);
            TextViewBindingAdapter.setText(this.titleText, statusTitle);
            TextViewBindingAdapter.setText(this.statusText, statusIsFreeLabel);
            // The countdown is updated only with non-null values, so a status without a start time
            // or progress leaves the countdown view with whatever it already held.
            if (statusStartLiveAt != null) {
                this.countdownView.setStartLiveAt(statusStartLiveAt);
            }
            if (statusStatus != null) {
                this.countdownView.setLiveStreamingStatus(statusStatus);
            }
        }
        // This block runs only on a full refresh. Setting both min and max lines to 2 makes the
        // title always take exactly two lines.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setMaxLines(this.titleText, 2);
                BindingAdapters.setMinLines(this.titleText, 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The label's visibility comes from the live flag, while its text comes from status. A
            // live card bound with a null status therefore shows a visible L_PREMIUM label.
            this.statusText.setVisibility(isLiveViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
