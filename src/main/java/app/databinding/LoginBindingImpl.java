/*
 * Binds the login screen to a LoginViewModel. The isAuthenticating flag from the view model's
 * uiState LiveData drives the progress bar, and a one-time pass sets the terms-of-service text
 * with links and insets. setViewModel sets bit 0x2, a change in the observed LiveData sets bit 0x1
 * through onFieldChange, and invalidateAll sets bit 0x4. executeBindings re-registers the LiveData
 * observer and updates the loading state on any bit, but runs the text setup only when bit 0x4 is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.braterio.smash.R;
import com.braterio.smash.feature.login.ImageSlideShow;

import app.login.LoginViewModel;
import app.ui.callbacks.BindingAdapters;

public class LoginBindingImpl extends FragmentLoginBinding {

    /**
     * Slots 3 to 8 hold views found by id only; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slide_show, 3);
        sViewsWithIds.put(R.id.smash_logo_image, 4);
        sViewsWithIds.put(R.id.smash_summary_text, 5);
        sViewsWithIds.put(R.id.free_trial_text, 6);
        sViewsWithIds.put(R.id.google_login_button, 7);
        sViewsWithIds.put(R.id.other_login_button, 8);
    }

    public final ConstraintLayout mboundView0;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its single slot 0 holds the registration
        // for the uiState LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (ContentLoadingProgressBar) bindings[2]
            , (Button) bindings[8]
            , (ImageSlideShow) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and also gates the one-time description setup, so
                // only invalidateAll, and therefore construction, triggers that setup.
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
            setViewModel((LoginViewModel) variable);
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
        // Only fieldId 0, a change to the LiveData as a whole, raises bit 0x1 and returns true so
        // that a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model raises bit 0x2, and executeBindings then reads its uiState and
            // moves the LiveData observer to it.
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
        LoginViewModel viewModel = mViewModel;
        long viewModelDirty = 0x7L & dirtyFlags;
        boolean viewModelUiModelIsAuthenticating;

        if (viewModelDirty != 0) {
            LoginViewModel.UiModel viewModelUiStateValue = null;
            LiveData<LoginViewModel.UiModel> viewModelUiState;
            if (viewModel != null) {
                viewModelUiState = viewModel.uiState;
            } else {
                viewModelUiState = null;
            }
            // Registers slot 0 on the current uiState so that later updates reach onFieldChange.
            // With a null view model, null is passed, which drops the observer of any previous
            // view model.
            updateLiveDataRegistration(0, viewModelUiState);
            if (viewModelUiState != null) {
                viewModelUiStateValue = viewModelUiState.getValue();
            }
            // With no view model, or no value emitted yet, the screen binds as not authenticating
            // and showLoading receives false.
            if (viewModelUiStateValue != null) {
                viewModelUiModelIsAuthenticating = viewModelUiStateValue.isAuthenticating;
            } else {
                viewModelUiModelIsAuthenticating = false;
            }
        } else {
            viewModelUiModelIsAuthenticating = false;
        }
        if (viewModelDirty != 0) {
            // The loading state goes to the progress bar, the bound view at slot 2.
            BindingAdapters.showLoading(this.progressBar, viewModelUiModelIsAuthenticating);
        }
        // Runs only on bit 0x4: the terms text is set, then setLink is called on the same view,
        // then applyInsets is called with only its last flag true.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setFormattedText(this.descriptionText, R.string.L_TERMS_OF_SERVICE_AGREEMENT);
            app.common2.TextViewLinksKt.setLink(this.descriptionText);
            BindingAdapters.applyInsets(this.descriptionText, false, false, false, true);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
