/*
 * Sets the visibility of a standby panel from three inputs: two ObservableBoolean values and a
 * ProgressStatus. The two observables are watched through field slots 0 and 1, so a change in them
 * reaches onFieldChange and marks a dirty bit. stats changes only through its setter.
 * executeBindings shows the layer only when viewCount is true, and shows the whole root only when
 * stats is NOT_STARTED and followerCount is false. Bits 1, 2, 4 and 8 stand for viewCount,
 * followerCount, stats and a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.content.model.ProgressStatus;

import com.braterio.smash.R;

public class LiveStandbyTextBinding extends ViewLiveStandbyRemainingTimeBinding {

    /**
     * These are views with ids but no expressions. Slot 0 is the root layout and slot 1 is the
     * layer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_standby_text, 2);
        sViewsWithIds.put(R.id.live_standby_after_text, 3);
        sViewsWithIds.put(R.id.live_standby_time_text, 4);
        sViewsWithIds.put(R.id.live_standby_time_unit_text, 5);
        sViewsWithIds.put(R.id.live_standby_time_sub_text, 6);
        sViewsWithIds.put(R.id.live_standby_time_unit_sub_text, 7);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LiveStandbyTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private LiveStandbyTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots for viewCount (slot 0) and followerCount (slot 1).
        super(bindingComponent, root, 2,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Layer) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[5]);
        this.layer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Moves the slot 1 listener to the new observable before storing it, so changes on the old one
     * no longer mark this binding dirty.
     */
    @Override
    public void setFollowerCount(ObservableBoolean value) {
        updateRegistration(1, value);
        this.followerCount = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public void setViewCount(ObservableBoolean value) {
        updateRegistration(0, value);
        this.viewCount = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * ProgressStatus is not observed, so stats updates only when this setter runs again.
     */
    @Override
    public void setStats(ProgressStatus value) {
        this.stats = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a change flagged mid-pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewCount = this.viewCount;
        ProgressStatus stats = this.stats;
        ObservableBoolean followers = this.followerCount;

        int viewCountVisibility = 0;
        // Mask 9 is viewCount's bit plus the full-invalidation bit.
        boolean isViewCountDirty = (dirtyFlags & 9L) != 0;
        if (isViewCountDirty) {
            final boolean isOnAir = viewCount != null ? viewCount.get() : false;
            if ((dirtyFlags & 9L) != 0) {
                if (isOnAir) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A null viewCount counts as false, so the
            // layer is hidden.
            viewCountVisibility = isOnAir ? 0 : 8;
        }

        int followerVisibility = 0;
        boolean isNotStarted = false;
        // Mask 14 covers followerCount, stats and a full invalidation, which are the inputs of the
        // root's visibility.
        final boolean isStatsDirty = (dirtyFlags & 14L) != 0;
        if (isStatsDirty) {
            isNotStarted = stats == ProgressStatus.NOT_STARTED;
            if ((dirtyFlags & 14L) != 0) {
                if (isNotStarted) {
                    // Bit 32 is a local marker read below, so followerCount is read only when
                    // stats is NOT_STARTED.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }
        boolean isFollowersVisible = false;
        // Example: stats NOT_STARTED with followerCount false or null gives true here, and the
        // root becomes visible.
        if ((dirtyFlags & 32L) != 0) {
            final boolean isOnAir = followers != null ? followers.get() : false;
            isFollowersVisible = !isOnAir;
        }
        if ((dirtyFlags & 14L) != 0) {
            // Any other stats value, including null, hides the root whatever followerCount holds.
            if (!isNotStarted) {
                isFollowersVisible = false;
            }
            if ((dirtyFlags & 14L) != 0) {
                if (isFollowersVisible) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            followerVisibility = isFollowersVisible ? 0 : 8;
        }
        if ((dirtyFlags & 9L) != 0) {
            this.layer.setVisibility(viewCountVisibility);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.rootLayout.setVisibility(followerVisibility);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setFollowerCount((ObservableBoolean) variable);
        } else if (31 == variableId) {
            setViewCount((ObservableBoolean) variable);
        } else if (42 == variableId) {
            setStats((ProgressStatus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both masks, so every view is recomputed on the next pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slots 0 and 1 map to the two observables registered in their setters. Other slots are
     * ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCount((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFollowerCount((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCount(ObservableBoolean ViewCount, int fieldId) {
        // Only fieldId 0 marks the bit. Returning true lets the library schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowerCount(ObservableBoolean FollowerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
