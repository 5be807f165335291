/*
 * Holds typed references to one live group viewing row's card, button, nickname, avatar and count
 * text, plus the LiveGroupViewing item bound to that row. The item is set through the abstract
 * setItem and read back from the public mItem field by getItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.LiveGroupViewing;

public abstract class ItemLiveGroupViewingBinding extends ViewDataBinding {
  public LiveGroupViewing mItem;

  public final MaterialCardView card;

  public final Button button;

  public final EmojiMaterialTextView nickname;

  public final ShapeableImageView avatar;

  public final TextView countText;

  /**
   * The four Guideline arguments are dropped. Each of the other five views goes into the field
   * with the matching name.
   */
  public ItemLiveGroupViewingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, Button button, Guideline guidelineBegin, Guideline guidelineEnd,
      Guideline guidelineNicknameBegin, Guideline guidelineNicknameEnd,
      EmojiMaterialTextView nickname, ShapeableImageView avatar, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.button = button;
    this.nickname = nickname;
    this.avatar = avatar;
    this.countText = countText;
  }

  public abstract void setItem(LiveGroupViewing item);

  /**
   * Returns mItem directly, so it gives null until an item has been stored.
   */
  public LiveGroupViewing getItem() {
    return mItem;
  }
}
