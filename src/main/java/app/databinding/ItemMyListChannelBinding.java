/*
 * Abstract binding base for a channel card, holding a card, a thumbnail and one nullable
 * MyListChannelContent variable. Instances come from the inflate pair, which inflates
 * R.layout.item_my_list_channel. The three-argument form passes DataBindingUtil's default
 * component on to the four-argument form.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.R;

import app.content.model.MyListChannelContent;

public abstract class ItemMyListChannelBinding extends ViewDataBinding {
  /**
   * Always 0: it is final and assigned only in the static block below.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Card item; null until setItem runs.
   */
  @Nullable
  public MyListChannelContent item;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AspectRatioImageView thumbnailImage;

  /**
   * Only the two views are kept, and the first three arguments are passed to ViewDataBinding
   * unchanged.
   */
  public ItemMyListChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AspectRatioImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
  }

  public abstract void setItem(@Nullable MyListChannelContent item);

  @NonNull
  public static ItemMyListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding typed as this
    // class; attachToRoot has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemMyListChannelBinding>inflateInternal(inflater, R.layout.item_my_list_channel, root, attachToRoot, component);
  }
}
