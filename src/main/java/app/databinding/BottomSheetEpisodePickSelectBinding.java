/*
 * Abstract base binding for the episode pick select bottom sheet. It keeps the content group, root
 * layout, loading bar, retry button and content list, and one view model that can be set as either
 * viewModel or itemState. Static inflate methods build it from bottom_sheet_episode_pick_select.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.R;

import app.episode.viewer.listeners.EpisodePickSelectBottomSheetViewModel;

public abstract class BottomSheetEpisodePickSelectBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    // DEFAULT_VALUE is assigned in a static block, so it is not a compile-time constant and is
    // read when the class initialises.
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ContentRecyclerView recyclerView;

  @Nullable
  public EpisodePickSelectBottomSheetViewModel viewModel;

  /**
   * The barrier, the two reason text views, the title and the guideline are accepted but not
   * stored.
   */
  public BottomSheetEpisodePickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Barrier barrier, Button retryButton, ConstraintLayout rootLayout,
      TextView reasonDescription, TextView reasonText, Guideline guidelineEnd,
      ContentLoadingProgressBar loadingBar, TextView title,
      ContentRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    // closeButton is the retry button itself. Because a view holds one click listener, setting one
    // through either name replaces the other.
    this.closeButton = retryButton;
  }

  // The close button under the name the pick select sheet uses.
  @NonNull
  public final Button closeButton;

  /**
   * The view model under the name the pick select sheet binds it by.
   */
  @Nullable
  public EpisodePickSelectBottomSheetViewModel getItemState() {
    // Reads the field directly, so it is null until something assigns viewModel.
    return viewModel;
  }

  public void setItemState(@Nullable EpisodePickSelectBottomSheetViewModel itemState) {
    // Forwards to setViewModel, so both names go through the one concrete implementation.
    setViewModel(itemState);
  }

  public abstract void setViewModel(@Nullable EpisodePickSelectBottomSheetViewModel viewModel);

  @NonNull
  public static BottomSheetEpisodePickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetEpisodePickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_episode_pick_select and returns its binding. With attachToRoot true,
    // the view is added to root.
    return ViewDataBinding.<BottomSheetEpisodePickSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_pick_select, root, attachToRoot, component);
  }
}
