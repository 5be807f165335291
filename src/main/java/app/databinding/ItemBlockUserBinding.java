/*
 * Holds typed references to one blocked-user row's name text, avatar and follow button, plus the
 * UserSummary bound to that row. The constructor stores the three views. The user is written
 * through the abstract setUser and read back through getUser.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.UserSummary;

public abstract class ItemBlockUserBinding extends ViewDataBinding {
  @NonNull
  public final EmojiMaterialTextView nameText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final Button followButton;

  /**
   * Not public, so a write from another package goes through setUser and marks the binding dirty.
   */
  @Nullable
  protected UserSummary user;

  public ItemBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiMaterialTextView nameText, ShapeableImageView avatarImage, Button followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
  }

  public abstract void setUser(@Nullable UserSummary user);

  /**
   * Returns the protected field as it stands, which is null until a user has been stored.
   */
  @Nullable
  public UserSummary getUser() {
    return user;
  }
}
