/*
 * Binds a loading layout to a SubscriptionOfferViewModel by observing its uiState LiveData and
 * showing the progress bar while the current UI model reports isLoading. Setting the view model
 * marks bit 0x2, a change in the observed LiveData arrives through onFieldChange and marks 0x1,
 * and invalidateAll marks 0x4. Each of these reruns the same path: read uiState, re-register the
 * observer on it, read its current value and pass isLoading to the loading bar.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import app.subscription.offer.SubscriptionOfferViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;

public class LoadingBinding extends ActivitySubscriptionOfferBinding {

    /**
     * Root layout from slot 0. It is kept in this class because the parent constructor only
     * receives the loading bar.
     */
    public final ConstraintLayout rootLayout;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register; executeBindings uses
        // slot 0 for uiState.
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[1]
            );
        this.loadingBar.setTag(null);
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
        if (70 == variableId) {
            setViewModel((SubscriptionOfferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SubscriptionOfferViewModel ViewModel) {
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
            case 0 :
                // Local field 0 is the uiState LiveData registered in executeBindings; any other
                // id is ignored.
                return onChangeViewModelUiState((LiveData<SubscriptionOfferViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<SubscriptionOfferViewModel.UiModel> viewModelUiState, int fieldId) {
        // Field id 0 is a new value in the observed LiveData. Returning true tells the base class
        // the change matters, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionOfferViewModel viewModel = this.mViewModel;
        LiveData<SubscriptionOfferViewModel.UiModel> viewModelUiState = null;
        SubscriptionOfferViewModel.UiModel viewModelUiStateGetValue = null;
        boolean viewModelUiStateGetValueIsLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.uiState
                viewModelUiState = viewModel.uiState;
            }
            // Slot 0 is re-registered on every pass, so a new view model, or a new uiState object,
            // replaces the old observation. A null here leaves nothing observed.
            updateLiveDataRegistration(0, viewModelUiState);

            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }

            // With no view model, no LiveData or no current value, isLoading stays false and the
            // bar is set to not loading.
            if (viewModelUiStateGetValue != null) {
                // read viewModel.uiState.getValue().isLoading
                viewModelUiStateGetValueIsLoading = viewModelUiStateGetValue.isLoading;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setLoading(this.loadingBar, viewModelUiStateGetValueIsLoading);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
