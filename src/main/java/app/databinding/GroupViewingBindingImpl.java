/*
 * Shows a progress bar driven by the isLoading value inside a view model's uiState LiveData, and
 * sets up a two-column grid on a RecyclerView. Setters and the LiveData callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates just the views those bits touch. The layout adapters run only on a full
 * invalidation, which the constructor triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.live.viewer.LiveGroupViewingBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;

public class GroupViewingBindingImpl extends BottomSheetLiveGroupViewingBinding {

    /**
     * These are the slots for views that have ids but no expressions. Slots 0 to 2 hold the
     * container, the RecyclerView and the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_begin, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.group_viewing_title_text, 5);
        sViewsWithIds.put(R.id.group_viewing_title_description, 6);
        sViewsWithIds.put(R.id.close_button, 7);
    }
    /**
     * Bit 1 marks a uiState change, bit 2 a new view model and bit 4 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public GroupViewingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private GroupViewingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which the uiState LiveData uses.
        super(bindingComponent, root, 1,
                (Button) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (ContentLoadingProgressBar) bindings[2],
                (RecyclerView) bindings[1]);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks bit 2 and schedules a rebind. The observer moves to the new model's LiveData only when
     * executeBindings runs.
     */
    @Override
    public void setViewModel(LiveGroupViewingBottomSheetViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps any change flagged during
        // binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveGroupViewingBottomSheetViewModel viewModel = this.viewModel;

        LiveData<LiveGroupViewingBottomSheetViewModel.UiModel> viewModelUiState = null;
        app.live.viewer.LiveGroupViewingBottomSheetViewModel.UiModel viewModelUiStateGetValue = null;
        boolean viewModelUiStateGetValueIsLoading = false;

        // Mask 7 covers all three bits. A null view model, LiveData or value leaves isLoading
        // false.
        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {
                // read viewModel.uiState
                viewModelUiState = viewModel.uiState;
            }
            // Moves slot 0 onto the current LiveData, which drops the observer on any previous
            // one.
            updateLiveDataRegistration(0, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }


            if (viewModelUiStateGetValue != null) {
                // read viewModel.uiState.getValue().isLoading
                viewModelUiStateGetValueIsLoading = viewModelUiStateGetValue.isLoading;
            }


        }
        // Only a full invalidation reaches here, so these adapters are not repeated on each
        // loading change.
        if ((dirtyFlags & 4L) != 0) {

            BindingAdapters.applyInsets(this.container, false, false, false, true);
            BindingAdapters.setSpanCount(this.recyclerView, 2);
            BindingAdapters.setItemOffsets(this.recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
        if ((dirtyFlags & 7L) != 0) {

            BindingAdapters.setLoading(this.progressBar, viewModelUiStateGetValueIsLoading);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setViewModel((LiveGroupViewingBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the pending bits does no harm, because bit 4 alone satisfies both masks in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData ViewModelUiState, int fieldId) {
        // Returning true is what makes the library schedule a rebind for this uiState change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
