/*
 * Abstract binding base for a user header with badge, name and subtitle texts and an avatar image.
 * It is bound to a UserDetail item that a subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.UserDetail;

public abstract class ViewUserHeaderBinding extends ViewDataBinding {

  public final EmojiMaterialTextView badgeText;

  public final EmojiMaterialTextView nameText;

  public final EmojiMaterialTextView subtitleText;

  public final ShapeableImageView avatarImage;

  /**
   * Starts null. Nothing here assigns it, so the subclass's setItem decides when it holds the
   * user.
   */
  public UserDetail mItem;

  public ViewUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiMaterialTextView badgeText, EmojiMaterialTextView nameText,
      EmojiMaterialTextView subtitleText, ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
  }

  public abstract void setItem(UserDetail item);
}
