/*
 * Binds a layout holding a progress bar and a recycler view to a CalviLiaViewModel, driving the
 * progress bar from the isLoading field of its uiState LiveData. setViewModel and LiveData
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings snapshots the bits,
 * re-registers the LiveData and passes the loading flag to BindingAdapters.showLoading. The
 * recycler view is only held, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.smash.R;

import app.calvilia.ui.CalviLiaViewModel;
import app.ui.callbacks.BindingAdapters;

public class ProgressRecyclerBinding extends FragmentCopyrightLicenseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the recycler view is found by id; the root in slot 0 and the progress bar in slot 1 are
    // found by tag.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 means the uiState value changed, 0x2 means the view model was replaced, and 0x4
   * means a full invalidation.
   */
  public long dirtyFlags = -1L;

  public ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field: the uiState LiveData, registered as field 0.
    super(bindingComponent, root, 1, (ContentLoadingProgressBar) bindings[1],
      (RecyclerView) bindings[2]);
    // Cleared because these views were located by tag.
    progressBar.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 70 is the id that setViewModel notifies; any other id is not handled.
    if (70 == variableId) {
      setViewModel((CalviLiaViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CalviLiaViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only a whole-value change (fieldId 0) of local field 0 marks 0x1.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock keeps a bit set meanwhile for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CalviLiaViewModel viewModel = this.viewModel;
    long uiStateDirtyFlags = dirtyFlags & 0x7L;
    // Stays false when the view model, its LiveData or the current value is null.
    boolean viewModelUiStateIsLoading = false;

    if (uiStateDirtyFlags != 0) {
      CalviLiaViewModel.UiModel viewModelUiStateValue = null;
      LiveData<CalviLiaViewModel.UiModel> viewModelUiState;
      if (viewModel != null) {
        // read viewModel.uiState
        viewModelUiState = viewModel.uiState;
      } else {
        viewModelUiState = null;
      }
      // Re-registered on each pass so observation follows the current view model, or stops when it
      // is null.
      updateLiveDataRegistration(0, viewModelUiState);

      if (viewModelUiState != null) {
        // read viewModel.uiState.getValue()
        viewModelUiStateValue = viewModelUiState.getValue();
      }

      if (viewModelUiStateValue != null) {
        // read viewModel.uiState.getValue().isLoading
        viewModelUiStateIsLoading = viewModelUiStateValue.isLoading;
      }
    }
    // Any of the three bits reapplies the loading state, since 0x7 covers them all.
    if (uiStateDirtyFlags != 0) {
      BindingAdapters.showLoading(this.progressBar, viewModelUiStateIsLoading);
    }
  }
}
