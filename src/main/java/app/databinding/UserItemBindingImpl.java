/*
 * Binds a user header row from one UserDetail item, whose nickname, bio, thumbnail URL and blocked
 * flag fill the name, subtitle, avatar and badge views. setItem and invalidateAll set dirty bits
 * and request a rebind. executeBindings then reads the item once, picks fallbacks for empty values
 * and writes every view when either bit is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.UserDetail;
import app.ui.callbacks.BindingAdapters;

public class UserItemBindingImpl extends ViewUserHeaderBinding  {

    public final ConstraintLayout mboundView0;

    public UserItemBindingImpl(DataBindingComponent componentOrView, View view) {
        // No views are found by id, so all five slots, 0 to 4, come from the layout's binding
        // tags.
        this(componentOrView, view, mapBindings(componentOrView, view, 5, null, null));
    }
    private UserItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // With 0 observed fields, changes inside the item are not watched, and the views update
        // only when setItem or invalidateAll runs again.
        super(bindingComponent, view, 0
            , (EmojiMaterialTextView) bindings[3]
            , (EmojiMaterialTextView) bindings[2]
            , (EmojiMaterialTextView) bindings[4]
            , (ShapeableImageView) bindings[1]
            );
        this.badgeText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and setItem uses 0x1, and executeBindings acts on either
            // through the 0x3 mask.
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
        // 68 is the item variable id and any other id returns false. A value that is not a
        // UserDetail fails at the cast.
        if (68 == variableId) {
            setItem((UserDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(UserDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together lets a setItem that runs during the pass
            // schedule its own later pass.
            mDirtyFlags = 0;
        }
        UserDetail item = mItem;
        long itemFlags = dirtyFlags & 0x3L;
        String itemNickname;
        String itemBio;
        String itemThumbnailUrl;
        boolean itemNicknameEmpty;
        int itemBioVisibility;
        int itemIsBlockedVisibility;

        if (itemFlags != 0L) {
            boolean itemIsBlocked;
            // A null item binds as no nickname, no bio, no thumbnail and not blocked, so the badge
            // and subtitle are hidden and the name falls back to the default.
            if (item != null) {
                itemNickname = item.getNickname();
                itemBio = item.getBio();
                itemThumbnailUrl = item.getThumbnailUrl();
                itemIsBlocked = item.isBlocked();
            } else {
                itemNickname = null;
                itemBio = null;
                itemThumbnailUrl = null;
                itemIsBlocked = false;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= itemIsBlocked ? 0x20L : 0x10L;
            }
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // hides the bio and uses the default nickname.
            itemNicknameEmpty = TextUtils.isEmpty(itemNickname);
            boolean itemBioEmpty = TextUtils.isEmpty(itemBio);
            itemBioVisibility = View.GONE;
            // Example: a blocked user with bio "hi" shows the badge and the subtitle, while an
            // unblocked user with an empty bio hides both with GONE, so they take no space.
            itemIsBlockedVisibility = itemIsBlocked ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= itemNicknameEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= itemBioEmpty ? 0x80L : 0x40L;
            }
            if (!itemBioEmpty) {
                itemBioVisibility = View.VISIBLE;
            }
        } else {
            itemNickname = null;
            itemBio = null;
            itemThumbnailUrl = null;
            itemIsBlockedVisibility = 0;
            itemNicknameEmpty = false;
            itemBioVisibility = 0;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0L) {
            // Users without a nickname show the default one
            if (itemNicknameEmpty) {
                // Only an empty nickname is replaced, so a non-empty blank one such as a single
                // space is shown as it is.
                itemNickname = nameText.getResources().getString(R.string.L_DEFAULT_USER_NICKNAME);
            }
        } else {
            itemNickname = null;
        }
        if (bindFlags != 0L) {
            this.badgeText.setVisibility(itemIsBlockedVisibility);
            TextViewBindingAdapter.setText(this.nameText, itemNickname);
            TextViewBindingAdapter.setText(this.subtitleText, itemBio);
            this.subtitleText.setVisibility(itemBioVisibility);
            // The avatar is loaded from the thumbnail URL with the ic_account_circle drawable id
            // passed alongside, and a null item passes a null URL.
            BindingAdapters.loadImage(this.avatarImage, itemThumbnailUrl, R.drawable.ic_account_circle, null, false);
        }
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
