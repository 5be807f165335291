/*
 * Binds the blocked-user list screen to a BlockUserViewModel. The uiModel LiveData supplies a
 * loading flag and the blocked users, which set the progress bar and decide whether the list or
 * the title text is shown. setViewModel raises bit 0x2, a LiveData change raises bit 0x1 through
 * onFieldChange, and invalidateAll raises bit 0x4. Whenever any of these bits is set,
 * executeBindings re-registers the observer and reapplies all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.smash.R;
import com.braterio.smash.model.UserSummary;

import java.util.List;

import app.blockuser.BlockUserViewModel;
import app.ui.callbacks.BindingAdapters;

public class UserListBindingImpl extends FragmentBlockUserBinding {

    public final ConstraintLayout mboundView0;

    public UserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all filled from binding tags; no view is located by id. The parent receives
        // 1 as the number of observed local fields, which is used for uiModel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private UserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ContentLoadingProgressBar) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.titleText.setTag(null);
        this.progressBar3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView2.setTag(null);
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
            setViewModel((BlockUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the view model's UI model LiveData
        if (localFieldId != 0) {
            return false;
        }
        LiveData uiModel = (LiveData) object;
        // Only fieldId 0 raises bit 0x1 and returns true; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(BlockUserViewModel ViewModel) {
        // The view model is stored in mViewModel2, which is the field executeBindings reads.
        this.mViewModel2 = ViewModel;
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
        BlockUserViewModel viewModel = mViewModel2;
        long viewModelDirty = dirtyFlags & 0x7L;
        int titleVisibility = 0;
        boolean viewModelUiModelIsLoading;
        int listVisibility;

        if (viewModelDirty != 0) {
            List<UserSummary> viewModelUiModelBlockUsers = null;
            LiveData<BlockUserViewModel.UiModel> viewModelUiModel;
            if (viewModel != null) {
                viewModelUiModel = viewModel.uiModel;
            } else {
                viewModelUiModel = null;
            }
            // Points slot 0 at the current uiModel, or clears it for a null view model, so updates
            // from an older view model no longer rebind this screen.
            updateLiveDataRegistration(0, viewModelUiModel);
            BlockUserViewModel.UiModel viewModelUiModelValue;
            if (viewModelUiModel != null) {
                viewModelUiModelValue = viewModelUiModel.getValue();
            } else {
                viewModelUiModelValue = null;
            }
            // Without an emitted model, the user list stays null and loading is false.
            if (viewModelUiModelValue != null) {
                viewModelUiModelBlockUsers = viewModelUiModelValue.blockUsers;
                viewModelUiModelIsLoading = viewModelUiModelValue.isLoading;
            } else {
                viewModelUiModelIsLoading = false;
            }
            // A null list and an empty list are treated alike, as having no blocked users.
            boolean hasBlockUsers = (viewModelUiModelBlockUsers != null ? viewModelUiModelBlockUsers.size() : 0) > 0;
            if (viewModelDirty != 0) {
                if (hasBlockUsers) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Worked case: 2 blocked users show the list and hide the title with GONE, while 0
            // users or a null list hide the list and show the title. Exactly one of the two is
            // visible.
            titleVisibility = hasBlockUsers ? View.GONE : View.VISIBLE;
            listVisibility = hasBlockUsers ? View.VISIBLE : View.GONE;
        } else {
            viewModelUiModelIsLoading = false;
            listVisibility = 0;
        }
        // Any pending bit reapplies the title, progress and list visibility together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            BindingAdapters.showLoading(this.progressBar3, viewModelUiModelIsLoading);
            this.recyclerView2.setVisibility(listVisibility);
        }
    }

    /**
     * Replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
