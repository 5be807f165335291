/*
 * Binds a bottom-sheet layout to an EpisodePickSelectBottomSheetViewModel whose uiState LiveData
 * carries a loading flag and a list of pick contents. Setters and LiveData callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-registers the LiveData, and pushes visibility, loading state and list items to the views.
 * Window insets and grid item offsets are applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import java.util.List;

import app.content.model.JaltaTraContent;
import app.episode.viewer.listeners.EpisodePickSelectBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;

public class ContentListBindingImpl extends BottomSheetEpisodePickSelectBinding {
  /**
   * Maps layout ids to slots in the bindings array for views found by id. Slots 0 to 3 have no
   * entry here, so those views are located through their view tags instead.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_end, 4);
    sViewsWithIds.put(R.id.pick_share_title_text, 5);
    sViewsWithIds.put(R.id.close_button, 6);
    sViewsWithIds.put(R.id.barrier, 7);
    sViewsWithIds.put(R.id.empty_title, 8);
    sViewsWithIds.put(R.id.empty_description, 9);
  }

  /**
   * Bits: 0x1 means the uiState value changed, 0x2 means the view model was replaced, and 0x4
   * means a full invalidation. Starting at -1 marks everything pending until invalidateAll narrows
   * it to 0x4.
   */
  public long dirtyFlags = -1L;

  public ContentListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots, one for each index 0 to 9 that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields, matching the single uiState LiveData
    // registered as field 0.
    super(bindingComponent, root, 1, (Group) bindings[2], (Barrier) bindings[7], (Button) bindings[6],
      (ConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[8],
      (Guideline) bindings[4], (ContentLoadingProgressBar) bindings[3], (TextView) bindings[5],
      (ContentRecyclerView) bindings[1]);
    // These four views were located by tag, so each tag is cleared once the view is mapped.
    group.setTag(null);
    rootLayout.setTag(null);
    loadingBar.setTag(null);
    recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR, so any earlier partial bits fold into the full rebind.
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
    // 70 is the same id that setViewModel notifies; any other id is reported as not handled.
    if (70 == variableId) {
      setViewModel((EpisodePickSelectBottomSheetViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EpisodePickSelectBottomSheetViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // The flag is set before the rebind is requested, so executeBindings sees the new view
      // model.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only a change of the whole LiveData value (fieldId 0) marks 0x1.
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
    // Reading and clearing under the lock means a bit set by another thread after the snapshot
    // survives for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EpisodePickSelectBottomSheetViewModel viewModel = this.viewModel;
    long uiStateDirtyFlags = dirtyFlags & 0x7L;
    List<JaltaTraContent> viewModelUiStatePickContents = null;
    boolean viewModelUiStateIsLoading;
    int groupVisibilityInvisibleVisible;
    int recyclerViewPickContentsSizeInt0Visible;

    if (uiStateDirtyFlags != 0) {
      LiveData<EpisodePickSelectBottomSheetViewModel.UiModel> viewModelUiState;
      if (viewModel != null) {
        // read viewModel.uiState
        viewModelUiState = viewModel.uiState;
      } else {
        viewModelUiState = null;
      }
      // Registering on every pass moves the observer to the current view model's LiveData, or
      // drops it when the view model is null.
      updateLiveDataRegistration(0, viewModelUiState);

      EpisodePickSelectBottomSheetViewModel.UiModel viewModelUiStateValue;
      if (viewModelUiState != null) {
        // read viewModel.uiState.getValue()
        viewModelUiStateValue = viewModelUiState.getValue();
      } else {
        viewModelUiStateValue = null;
      }

      // With no value yet, loading is false and the list stays null, which leads to the empty-list
      // visibilities below.
      if (viewModelUiStateValue != null) {
        viewModelUiStateIsLoading = viewModelUiStateValue.isLoading;
        viewModelUiStatePickContents = viewModelUiStateValue.pickContents;
      } else {
        viewModelUiStateIsLoading = false;
      }
      // read viewModel.uiState.getValue().pickContents.size() > 0
      boolean recyclerViewPickContentsSizeInt0 =
          ((viewModelUiStatePickContents != null) ? viewModelUiStatePickContents.size() : 0) > 0;
      if (uiStateDirtyFlags != 0) {
        if (recyclerViewPickContentsSizeInt0) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }
      recyclerViewPickContentsSizeInt0Visible = ((recyclerViewPickContentsSizeInt0) ? View.VISIBLE : View.GONE);
      groupVisibilityInvisibleVisible = ((recyclerViewPickContentsSizeInt0) ? View.INVISIBLE : View.VISIBLE);
    } else {
      viewModelUiStateIsLoading = false;
      recyclerViewPickContentsSizeInt0Visible = 0;
      groupVisibilityInvisibleVisible = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.group.setVisibility(groupVisibilityInvisibleVisible);
      BindingAdapters.showLoading(this.loadingBar, viewModelUiStateIsLoading);
      this.recyclerView.setVisibility(recyclerViewPickContentsSizeInt0Visible);
      // Null is passed through when uiState has no value.
      BindingAdapters.setItems(this.recyclerView, viewModelUiStatePickContents);
    }
    // Runs only when invalidateAll set 0x4, so insets and offsets are not reapplied on each
    // uiState change.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
      BindingAdapters.setItemOffsets(this.recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
    }
  }
}
