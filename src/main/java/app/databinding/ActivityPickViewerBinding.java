/*
 * Abstract base binding for the pick viewer layout, whose one variable is a PickViewModel. It
 * keeps the progress bar and the view model, which getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * PickViewModel が設定された View の基底 Binding
 */
public abstract class ActivityPickViewerBinding extends ViewDataBinding {

  // views
  @Nullable
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;
  // variables
  @Nullable
  protected app.pick.viewer.PickViewModel viewModel;

  public ActivityPickViewerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable androidx.core.widget.ContentLoadingProgressBar progressBar, @Nullable androidx.fragment.app.FragmentContainerView profileContainer) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * The concrete binding implements this. getViewModel reads the protected field directly, so it
   * returns null until a subclass stores a model there.
   */
  public abstract void setViewModel(@Nullable app.pick.viewer.PickViewModel viewModel);

  @Nullable
  public app.pick.viewer.PickViewModel getViewModel() { return viewModel; }

}
