/*
 * Binds a bottom-sheet layout to a GroupViewingAddUserBottomSheetViewModel and shows the progress
 * bar while its UI state reports loading. Dirty bit 1 marks a change in the observed uiState
 * LiveData, bit 2 a new view model, and bit 4 a full invalidation. setViewModel and the LiveData
 * observer set bits and request a rebind, and executeBindings consumes them. executeBindings also
 * re-registers the LiveData under local field 0, which routes its changes back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import app.feature.dialog.GroupViewingAddUserBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public class ShareSheetBindingImpl extends BottomSheetGroupViewingAddUserBinding {

    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    // position of each id-only view in the mapped bindings array
    static {
        sparseIds.put(R.id.group_viewing_add_user_title, 2);
        sparseIds.put(R.id.group_viewing_add_user_description, 3);
        sparseIds.put(R.id.recycler_view, 4);
        sparseIds.put(R.id.close_button, 5);
    }

    public ShareSheetBindingImpl(DataBindingComponent component, View root) {
        // Six views are mapped: index 0 is the root layout, 1 is the tagged progress bar, and 2
        // through 5 come from the id table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sparseIds));
    }

    private ShareSheetBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component, root,
                1,
                (Button) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ContentLoadingProgressBar) bindings[1],
                (ShareRecyclerView) bindings[4]
        );
        this.progressBar.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be found again from its root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setViewModel(GroupViewingAddUserBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        GroupViewingAddUserBottomSheetViewModel viewModel;
        boolean shouldShowProgressBar = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;

        // Mask 7 covers all three bits, so any change rereads the loading flag.
        if ((dirtyFlags & 7) != 0) {

            LiveData<GroupViewingAddUserBottomSheetViewModel.UiModel> uiState = null;
            if (viewModel != null) {
                uiState = viewModel.uiState;
            }
            // Registering on every pass keeps up with a view model swap: the observer moves to the
            // new uiState, or is dropped when the view model is null.
            updateLiveDataRegistration(0, uiState);

            GroupViewingAddUserBottomSheetViewModel.UiModel uiData = null;
            if (uiState != null) {
                uiData = uiState.getValue();
            }

            // With no view model, or no value emitted yet, the progress bar stays hidden because
            // shouldShowProgressBar keeps its false default.
            if (uiData != null) {
                shouldShowProgressBar = uiData.isLoading;
            }
        }

        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setVisible(this.progressBar, shouldShowProgressBar);
        }
        // Insets are applied only on a full invalidation, such as the one the constructor
        // triggers, because they depend on neither variable.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 is the view model's generated variable id, the same one sent to
        // notifyPropertyChanged.
        if (70 == variableId) {
            setViewModel((GroupViewingAddUserBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    // local field 0 is the view model's UI state
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {

            case 0:
                changed = changedObservableViewModel((LiveData<GroupViewingAddUserBottomSheetViewModel.UiModel>) object, fieldId);
                break;

            default:
                changed = false;
        }
        return changed;
    }

    private boolean changedObservableViewModel(
            LiveData<GroupViewingAddUserBottomSheetViewModel.UiModel> viewModel,
            int fieldId
    ) {
        // Field id 0 means the LiveData value itself changed. Marking bit 1 and returning true
        // tells data binding to schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
}
