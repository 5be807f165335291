/*
 * Abstract binding base for a photo card built from a LiveInfoBase item, with two static inflate
 * paths that use R.layout.item_live_info. The constructor stores four of its five view arguments
 * twice, under two field names, so both names refer to the same object and either can be read;
 * cardView is kept once. setItem is abstract, so a subclass decides how the item reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

import app.content.model.LiveInfoBase;

/**
 * Binding for a photo card built from a LiveInfoBase item.
 */
public abstract class ItemLiveInfoBinding extends ViewDataBinding {

  /**
   * Assigned in the static block rather than at declaration, so it is 0 at run time but not a
   * compile-time constant.
   */
  public static final int DEFAULT_ID;

  public final ImageView thumbnail;

  public final MaterialCardView cardView;

  public final AspectRatioImageView photoImage;

  /**
   * A nested binding for the included overlay layout, not a plain view.
   */
  public final ViewLiveInfoDatetimeBinding overlayBinding;

  public final EmojiMaterialTextView captionText;

  /**
   * Holds the item passed to setItem, or null before any call.
   */
  public LiveInfoBase mItem;

  static {
    DEFAULT_ID = 0;
  }

  public ItemLiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, MaterialCardView cardView, AspectRatioImageView photoImage,
      ViewLiveInfoDatetimeBinding overlayBinding, EmojiMaterialTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field here is final, so the pairs set in this constructor cannot drift apart later:
    // thumbnail and channelLogoImage, photoImage and coverImage, overlayBinding and
    // liveInfoDatetime, captionText and titleText.
    this.thumbnail = thumbnail;
    this.cardView = cardView;
    this.photoImage = photoImage;
    this.overlayBinding = overlayBinding;
    this.captionText = captionText;
    this.channelLogoImage = thumbnail;
    this.coverImage = photoImage;
    this.liveInfoDatetime = overlayBinding;
    this.titleText = captionText;
  }

  public abstract void setItem(LiveInfoBase item);

  @NonNull
  public static ItemLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveInfoBinding>inflateInternal(inflater, R.layout.item_live_info, root, attachToRoot, component);
  }

  /**
   * The same views under the names the layout's binding reads.
   */
  public final ImageView channelLogoImage;

  public final AspectRatioImageView coverImage;

  public final ViewLiveInfoDatetimeBinding liveInfoDatetime;

  public final EmojiMaterialTextView titleText;
}
