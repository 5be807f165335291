/*
 * Keeps the views of the channel screen for a data binding layout: an app bar with a toolbar,
 * cover and avatar images, title, subtitle and description texts, action, share and retry buttons,
 * a loading indicator and a content list inside a swipe refresh layout. The one layout variable, a
 * ChannelViewModel, is read through getSheetBinding and written through the abstract
 * setSheetBinding. Two accessors return the list and the toolbar under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.AppThemeSwipeRefreshLayout;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.channel.listeners.ChannelViewModel;

public abstract class FragmentChannelBinding extends ViewDataBinding {

  public final Button actionButton;

  public final AppBarLayout appBar;

  public final TextView titleText;

  public final ShapeableImageView avatarImage;

  public final EmojiMaterialTextView descriptionText;

  public final AspectRatioImageView coverImage;

  public final ContentLoadingProgressBar loadingProgress;

  public final ContentRecyclerView recyclerView;

  public final Button retryButton;

  public final Button shareButton;

  public final AppThemeSwipeRefreshLayout refreshLayout;

  public final EmojiMaterialTextView subtitleText;

  public final MaterialToolbar toolbar;

  /**
   * Nothing in this class writes mSheetBinding, so getSheetBinding returns it as it is, null by
   * default.
   */
  public ChannelViewModel mSheetBinding;

  /**
   * The barrier and the two guidelines are accepted to match the layout's views but are not kept,
   * so they can't be reached from the binding.
   */
  public FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppBarLayout appBar, Barrier actionBottomBarrier, TextView titleText,
      ShapeableImageView avatarImage, EmojiMaterialTextView descriptionText, Guideline bodyTopLine,
      Guideline bodyLeftLine, AspectRatioImageView coverImage, ContentLoadingProgressBar loadingProgress,
      ContentRecyclerView recyclerView, Button retryButton, Button shareButton,
      AppThemeSwipeRefreshLayout refreshLayout, EmojiMaterialTextView subtitleText,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
    this.coverImage = coverImage;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.shareButton = shareButton;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  /**
   * This is abstract, so how the model is stored and whether the views rebind is left to the
   * implementation.
   */
  public abstract void setSheetBinding(ChannelViewModel sheetBinding);

  public ChannelViewModel getSheetBinding() {
    return mSheetBinding;
  }

  /**
   * The content list, under the name the channel screen reads.
   */
  public ContentRecyclerView getContentRecyclerView() {
    return recyclerView;
  }

  /**
   * The view that sits below the status bar: the toolbar, which takes the top inset as its margin.
   */
  public View getContentView() {
    return toolbar;
  }
}
