/*
 * Binds one grid cell for a group-viewing user. setUser stores the user, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then reads the nickname and thumbnail url into the name
 * text and avatar image. No LiveData is observed, so only the setter or a full invalidate (bit
 * 0x2) triggers an update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

public class GroupViewingUserBinding2 extends ItemGroupViewingUserGridBinding {

  // views
  @NonNull
  public final com.braterio.smash.feature.common.widget.EmojiMaterialTextView nameText;

  public GroupViewingUserBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing null for the id map means all three slots are filled from binding tags: the card at
    // 0, the avatar at 1 and the name text at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private GroupViewingUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      );
    this.cardView.setTag(null);
    // The superclass receives only the card and the avatar, so nameText is kept here as its own
    // field.
    this.nameText = (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[2];
    this.nameText.setTag(null);
    this.avatarImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 on its own marks a full refresh. Mask 0x3 in executeBindings accepts it just as it
      // accepts a user change.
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
    // Only variable id 68 is accepted. Any other id returns false and changes no state.
    if (68 == variableId) {
      setUser((com.braterio.smash.model.GroupViewingUser) variable);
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
  public void setUser(@Nullable com.braterio.smash.model.GroupViewingUser User) {
    this.user = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.braterio.smash.model.GroupViewingUser user = this.user;
    java.lang.String userNickname4 = null;
    java.lang.String userThumbnailUrl6 = null;

    // Runs when the user changed or on a full invalidate. A null user leaves both values null, so
    // loadImage receives a null url and the name text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (user != null) {
        // read user.nickname4
        userNickname4 = user.getNickname();
        // read user.thumbnailUrl6
        userThumbnailUrl6 = user.getThumbnailUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadImage(this.avatarImage, userThumbnailUrl6, R.drawable.ic_account_circle, null, false);
      TextViewBindingAdapter.setText(this.nameText, userNickname4);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
