/*
 * Binds one row of a group-viewing user list. Each of four setters stores a value, sets its own
 * dirtyFlags bit and requests a rebind, and executeBindings applies only the view updates whose
 * bits are set. Bit 1 drives cardView visibility, bit 2 the name text and avatar, bit 4
 * actionButton visibility and bit 8 whether rootLayout is clickable and focusable. Bit 16, from
 * invalidateAll, is in every mask, so a full invalidation refreshes all four. Each setter writes
 * the field behind its bit: setFollowing writes isModerator, setBlocked writes isFollowing and
 * setModerator writes isBlocked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.BindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.GroupViewingUser;

public class GroupViewingUserBinding3 extends ItemGroupViewingUserListBinding{
    /**
     * All bits are set until the constructor's invalidateAll leaves only bit 16.
     */
    public long dirtyFlags = -1L;

    public GroupViewingUserBinding3(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Passing no id map means all five slots are filled from the views' binding tags. The
        // superclass gets zero observable slots.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, null));
    }

    private GroupViewingUserBinding3(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (ConstraintLayout) bindings[0], (Button) bindings[4], (EmojiMaterialTextView) bindings[3], (MaterialCardView) bindings[2], (ShapeableImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        this.avatarImage.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Stores the value in isModerator and marks bit 4, so the next pass recomputes only
     * actionButton visibility. 9 is the id setVariable routes to this setter.
     */
    @Override
    public void setFollowing(@Nullable Boolean following) {
        this.isModerator = following;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Stores the value in isFollowing under bit 8, which controls whether rootLayout is clickable
     * and focusable.
     */
    @Override
    public void setBlocked(@Nullable Boolean blocked) {
        this.isFollowing = blocked;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Stores the value in isBlocked under bit 1, which controls cardView visibility.
     */
    @Override
    public void setModerator(@Nullable Boolean moderator) {
        this.isBlocked = moderator;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setViewingUser(@Nullable GroupViewingUser viewingUser) {
        this.viewingUser = viewingUser;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(68);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        int actionButtonGone;
        String nickname;
        String thumbnailUrl;
        boolean viewingUserOnline;
        int cardViewGone;
        long dirtyFlags;
        // Taking and clearing the flags together means a setter called during this pass sets fresh
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isBlocked = this.isBlocked;
        GroupViewingUser viewingUser = this.viewingUser;
        Boolean isModerator = this.isModerator;
        Boolean isFollowing = this.isFollowing;
        long blockedFlags = dirtyFlags & 17L;
        if(blockedFlags != 0) {
            // safeUnbox turns null into false. Example: isBlocked true makes cardView visible (0);
            // false or null hides it (8, gone).
            boolean blocked = ViewDataBinding.safeUnbox(isBlocked);
            if(blockedFlags != 0) {
                dirtyFlags |= (blocked ? 64L : 32L);
            }
            cardViewGone = !blocked ? 8 : 0;
        }
        else {
            cardViewGone = 0;
        }
        // A null user with bit 2 set leaves nickname and thumbnailUrl null. The name text is then
        // cleared, and loadImage gets a null URL together with the ic_account_circle drawable.
        if((dirtyFlags & 18L) != 0L && viewingUser != null) {
            nickname = viewingUser.getNickname();
            thumbnailUrl = viewingUser.getThumbnailUrl();
        }
        else {
            thumbnailUrl = null;
            nickname = null;
        }
        long moderatorFlags = dirtyFlags & 20L;
        if(moderatorFlags != 0) {
            boolean moderator = ViewDataBinding.safeUnbox(isModerator);
            if(moderatorFlags != 0) {
                dirtyFlags |= (moderator ? 256L : 128L);
            }
            // actionButton is visible only when isModerator unboxes to true.
            actionButtonGone = !moderator ? 8 : 0;
        }
        else {
            actionButtonGone = 0;
        }
        long followingFlags = dirtyFlags & 24L;
        if(followingFlags != 0) {
            // Clickable and focusable both follow isFollowing. Null gives false, leaving the row
            // neither clickable nor focusable.
            viewingUserOnline = ViewDataBinding.safeUnbox(isFollowing);
        }
        else {
            viewingUserOnline = false;
        }
        if(followingFlags != 0) {
            this.rootLayout.setClickable(viewingUserOnline);
            this.rootLayout.setFocusable(viewingUserOnline);
        }
        if((dirtyFlags & 20L) != 0) {
            this.actionButton.setVisibility(actionButtonGone);
        }
        if((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nickname);
            BindingAdapters.loadImage(this.avatarImage, thumbnailUrl, R.drawable.ic_account_circle, null, false);
        }
        if((dirtyFlags & 17L) != 0) {
            this.cardView.setVisibility(cardViewGone);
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
        if (9 == variableId) {
            setFollowing((Boolean) variable);
        } else if (23 == variableId) {
            setBlocked((Boolean) variable);
        } else if (26 == variableId) {
            setModerator((Boolean) variable);
        } else if (68 == variableId) {
            setViewingUser((GroupViewingUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * No observables are registered for this row, so no field change is ever handled.
     */
    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}
