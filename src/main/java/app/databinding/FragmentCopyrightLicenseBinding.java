/*
 * Binds a CalviLiaViewModel to a layout holding a progress bar and a list; getViewModel returns
 * the protected viewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calvilia.ui.CalviLiaViewModel;

public abstract class FragmentCopyrightLicenseBinding extends ViewDataBinding {
  /**
   * Not public, so a write from another package goes through setViewModel and marks the binding
   * dirty.
   */
  protected CalviLiaViewModel viewModel;
  public final ContentLoadingProgressBar progressBar;
  public final RecyclerView recyclerView;

  public FragmentCopyrightLicenseBinding(Object bindingComponent, View root, int localFieldCount
    , ContentLoadingProgressBar progressBar, RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * This is abstract; getViewModel reads back whatever is held in viewModel, which stays null
   * until it is written.
   */
  public abstract void setViewModel(CalviLiaViewModel viewModel);

  public CalviLiaViewModel getViewModel() {
    return viewModel;
  }

}
