/*
 * Binds a pick-share bottom sheet to its view model. The uiState LiveData supplies a loading flag
 * and a list of pick contents, which drive the progress bar, the recycler's items and visibility,
 * and an empty-state group. setViewModel raises bit 0x2, a LiveData change raises bit 0x1 through
 * onFieldChange, and invalidateAll raises bit 0x4. executeBindings re-registers the observer and
 * rebinds the list and loading state on any of these bits, but applies insets and grid item
 * offsets only on bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import java.util.List;

import app.content.model.PickShareContent;
import app.live.viewer.LivePickShareBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;

public class PickShareBindingImpl extends BottomSheetLivePickShareBinding {

    /**
     * Views in slots 4 to 9 are found by id only; slots 0 to 3 are bound views located through
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.pick_share_title_text, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.empty_title, 8);
        sViewsWithIds.put(R.id.empty_description, 9);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * The recycler is also held here as mboundView1 so that executeBindings can set its
     * visibility, items and item offsets.
     */
    private final ContentRecyclerView mboundView1;

    public PickShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PickShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is used for the uiState LiveData.
        super(bindingComponent, root, 1
            , (Group) bindings[2]
            , (Barrier) bindings[7]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Guideline) bindings[4]
            , (ContentLoadingProgressBar) bindings[3]
            , (TextView) bindings[5]
            , (ContentRecyclerView) bindings[1]
            );
        this.groupEmpty.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView1 = (ContentRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setViewModel((LivePickShareBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the view model's UI state LiveData
        if (localFieldId != 0) {
            return false;
        }
        LiveData uiState = (LiveData) object;
        // Only a whole-object change (fieldId 0) marks bit 0x1 and asks for a rebind; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(LivePickShareBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LivePickShareBottomSheetViewModel viewModel = mViewModel;
        long viewModelDirty = dirtyFlags & 0x7L;
        List<PickShareContent> viewModelUiModelPickContents = null;
        boolean viewModelUiModelIsLoading;
        int recyclerVisibility;
        int emptyVisibility;

        if (viewModelDirty != 0) {
            LiveData<LivePickShareBottomSheetViewModel.UiModel> viewModelUiState;
            if (viewModel != null) {
                viewModelUiState = viewModel.uiState;
            } else {
                viewModelUiState = null;
            }
            // Slot 0 is re-pointed at the current view model's uiState, or cleared when the view
            // model is null, so only the latest LiveData triggers rebinds.
            updateLiveDataRegistration(0, viewModelUiState);
            LivePickShareBottomSheetViewModel.UiModel viewModelUiModel;
            if (viewModelUiState != null) {
                viewModelUiModel = viewModelUiState.getValue();
            } else {
                viewModelUiModel = null;
            }
            // Without a view model or an emitted model, loading is false and the list stays null.
            if (viewModelUiModel != null) {
                viewModelUiModelIsLoading = viewModelUiModel.isLoading;
                viewModelUiModelPickContents = viewModelUiModel.pickContents;
            } else {
                viewModelUiModelIsLoading = false;
            }
            // A null list counts as empty: null and size 0 both give false.
            boolean hasPickContents = (viewModelUiModelPickContents != null ? viewModelUiModelPickContents.size() : 0) > 0;
            if (viewModelDirty != 0) {
                if (hasPickContents) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Worked case: 3 contents give a VISIBLE recycler and an INVISIBLE empty group, while
            // 0 contents or a null list give a GONE recycler and a VISIBLE empty group. The empty
            // group is hidden with INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            recyclerVisibility = hasPickContents ? View.VISIBLE : View.GONE;
            emptyVisibility = hasPickContents ? View.INVISIBLE : View.VISIBLE;
        } else {
            viewModelUiModelIsLoading = false;
            recyclerVisibility = 0;
            emptyVisibility = 0;
        }
        // All four list-related calls run together on any pending bit, and submitItems receives
        // null when no model has been emitted.
        if ((dirtyFlags & 0x7L) != 0) {
            this.groupEmpty.setVisibility(emptyVisibility);
            BindingAdapters.showLoading(this.progressBar, viewModelUiModelIsLoading);
            this.mboundView1.setVisibility(recyclerVisibility);
            BindingAdapters.submitItems(this.mboundView1, viewModelUiModelPickContents);
        }
        // Runs only on bit 0x4, so the root's insets and the recycler's grid offset are applied
        // once per full rebind rather than on each data change. The same dimension is passed for
        // both offset arguments.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.applyInsets(this.mboundView0, false, false, false, true);
            BindingAdapters.setItemOffset(this.mboundView1, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
    }

    /**
     * Replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
