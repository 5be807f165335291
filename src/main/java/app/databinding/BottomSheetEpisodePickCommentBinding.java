/*
 * Abstract base binding for the episode pick comment bottom sheet. It holds the list, add button,
 * progress bar and avatar, plus title, description, channel label and image URL strings and a
 * comments view model. Each kept view is stored under its layout name and again under the name the
 * sheet code reads. The episode id, channel icon and series title accessors map onto those
 * variables, and static inflate methods build the binding from bottom_sheet_episode_pick_comment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

import app.episode.viewer.listeners.EpisodePickCommentsViewModel;

public abstract class BottomSheetEpisodePickCommentBinding extends ViewDataBinding {

  public static final int DEFAULT_ID;

  public final Group contentGroup;

  public final Button button;

  public final ConstraintLayout root;

  public final ContentLoadingProgressBar progress;

  public final FloatingActionButton fab;

  public final RecyclerView recycler;

  public final EmojiMaterialTextView channelLabelText;

  public final ShapeableImageView avatarImage;

  public final EmojiMaterialTextView countText;

  public String mTitle;

  public String mDescription;

  public String mChannelLabel;

  public EpisodePickCommentsViewModel mViewModel;

  static {
    // DEFAULT_ID is assigned in a static initializer rather than inline, so it is not a
    // compile-time constant and readers get its value when the class initialises.
    DEFAULT_ID = 0;
  }

  /**
   * titleText, descriptionText and the three guidelines are accepted, but no field keeps them. The
   * descriptionText field is filled from countText instead.
   */
  public BottomSheetEpisodePickCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, Button button, ConstraintLayout root, TextView titleText,
      TextView descriptionText, Guideline bodyTopLine, Guideline bodyLeftLine,
      Guideline bodyRightLine, ContentLoadingProgressBar progress, FloatingActionButton fab,
      RecyclerView recycler, EmojiMaterialTextView channelLabelText, ShapeableImageView avatarImage,
      EmojiMaterialTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.button = button;
    this.root = root;
    this.progress = progress;
    this.fab = fab;
    this.recycler = recycler;
    this.channelLabelText = channelLabelText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    // Aliases: recycler ends up under three names, and root, fab, button, contentGroup, progress
    // and avatarImage each get one more. Changing a view through any alias changes the same
    // object.
    this.rootLayout = root;
    this.recyclerView = recycler;
    this.pickRecycler = recycler;
    this.addButton = fab;
    this.closeButton = button;
    this.emptyGroup = contentGroup;
    this.progressBar = progress;
    this.imageView = avatarImage;
    // countText becomes descriptionText, so text set through descriptionText lands in the count
    // view.
    this.descriptionText = countText;
  }

  // The same views under the names the pick comment sheet and PostedPickBindingImpl2 use.
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView pickRecycler;

  public final FloatingActionButton addButton;

  public final Button closeButton;

  public final Group emptyGroup;

  public final ContentLoadingProgressBar progressBar;

  public final ShapeableImageView imageView;

  public final EmojiMaterialTextView descriptionText;

  /**
   * The channel icon the sheet shows.
   */
  public String mImageUrl;

  /**
   * The concrete binding implements this, and setChannelIconUrl forwards here. getChannelIconUrl
   * reads mImageUrl, so it returns what was set only if the implementation stores the value in
   * that field.
   */
  public abstract void setImageUrl(String imageUrl);

  public EpisodePickCommentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The sheet's arguments under the names it binds them by: the icon, the series' title as the
   * channel label; the episode id is not shown.
   */
  public long getEpisodeId() {
    // Returns 0 whatever setEpisodeId received, because that setter stores nothing.
    return 0L;
  }

  public void setEpisodeId(long episodeId) {
  }

  public String getChannelIconUrl() {
    return mImageUrl;
  }

  public void setChannelIconUrl(String channelIconUrl) {
    setImageUrl(channelIconUrl);
  }

  public String getSeriesTitle() {
    // Reads mChannelLabel, the variable setSeriesTitle fills through setChannelLabel, provided the
    // implementation stores it there.
    return mChannelLabel;
  }

  public void setSeriesTitle(String seriesTitle) {
    setChannelLabel(seriesTitle);
  }

  public abstract void setTitle(String title);

  public abstract void setDescription(String description);

  public abstract void setChannelLabel(String channelLabel);

  public abstract void setViewModel(EpisodePickCommentsViewModel viewModel);

  @NonNull
  public static BottomSheetEpisodePickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetEpisodePickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_episode_pick_comment through ViewDataBinding and passes the component
    // on to the generated binding.
    return ViewDataBinding.<BottomSheetEpisodePickCommentBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_pick_comment, root, attachToRoot, component);
  }
}
