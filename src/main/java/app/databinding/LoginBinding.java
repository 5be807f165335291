/*
 * Binds the account-link screen's progress bar to the loading flag of an AccountLinkViewModel's UI
 * state. Setting the view model or a change on its uiState LiveData sets a dirty bit and requests
 * a rebind. executeBindings then re-reads isLoading and passes it to the loading adapter. The
 * description text and list are only exposed as view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.accountlink.AccountLinkViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;

import androidx.databinding.DataBindingComponent;

public class LoginBinding extends FragmentAccountLinkBinding  {

    /**
     * The description and recycler view are found by id into slots 2 and 3. Slot 1, the progress
     * bar, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_description, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for viewModel.uiState.
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Only the tag-located views have their binding tag cleared.
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 70 is the only variable. Any other id returns false.
        if (70 == variableId) {
            setViewModel((AccountLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is viewModel.uiState. Its 0x1 bit lies within mask 0x7, so a change refreshes
            // the progress bar.
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent change triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountLinkViewModel viewModel = mViewModel;
        boolean viewModelUiStateIsLoading = false;
        AccountLinkViewModel.UiModel viewModelUiStateValue = null;
        LiveData<AccountLinkViewModel.UiModel> viewModelUiState = null;

        // 0x7 is every defined bit, so any change or a full rebind runs this block. For example, a
        // null view model or an unset uiState leaves isLoading false.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.uiState
                    if (viewModel != null) {
                        viewModelUiState = viewModel.uiState;
                    }
                    // Points observer slot 0 at the current view model's uiState, so replacing the
                    // view model moves observation.
                    updateLiveDataRegistration(0, viewModelUiState);

                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = viewModelUiState != null ? viewModelUiState.getValue() : null;

                    if (viewModelUiStateValue != null) {
                        // read viewModel.uiState.getValue().isLoading
                        viewModelUiStateIsLoading = viewModelUiStateValue.isLoading;
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setLoading(this.progressBar, viewModelUiStateIsLoading);
        }
    }
    // dirty flags: 0x1 viewModel.uiState, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
