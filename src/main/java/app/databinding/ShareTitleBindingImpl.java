/*
 * Binds a share bottom sheet to a title string and a ShareDialogViewModel. The description label
 * shows the title or a default sharing label, and the progress bar follows the UI state's loading
 * flag. Dirty bits are 1 for the observed uiState LiveData, 2 for the title, 4 for the view model
 * and 8 for a full invalidation. Setters and the LiveData observer set bits and request a rebind;
 * executeBindings takes and clears them, and refreshes each view only when a bit it depends on is
 * set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feature.dialog.ShareDialogViewModel;
import app.ui.callbacks.BindingAdapters;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public class ShareTitleBindingImpl extends BottomSheetShareBinding {

    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    // position of each id-only view in the mapped bindings array
    static {
        sparseIds.put(R.id.recycler_view, 3);
        sparseIds.put(R.id.close_button, 4);
    }

    public ShareTitleBindingImpl(DataBindingComponent component, View root) {
        // Five views are mapped: 0 is the root, 1 the description label, 2 the progress bar, and 3
        // and 4 come from the id table above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sparseIds));
    }

    private ShareTitleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(
                component, root,
                1,
                (Button) bindings[4],
                (ContentLoadingProgressBar) bindings[2],
                (ShareRecyclerView) bindings[3],
                (TextView) bindings[1]
        );
        this.progressBar.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ShareDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        String title;
        String displayTitle = null;

        boolean isTitleEmpty = false;
        boolean shouldShowProgressBar = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        title = this.mTitle;
        ShareDialogViewModel viewModel = this.mViewModel;

        // Mask 10 is the title bit or a full invalidation. The emptiness test runs once here and
        // is reused when the displayed text is chosen.
        if ((dirtyFlags & 10) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so an unset title also gets the default
            // label.
            isTitleEmpty = TextUtils.isEmpty(title);
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isTitleEmpty ? 32 : 16;
            }
        }

        // Mask 13 is uiState, view model or full invalidation, so a title change alone does not
        // re-register the LiveData.
        if ((dirtyFlags & 13) != 0) {

            LiveData<ShareDialogViewModel.UiModel> uiState = null;
            if (viewModel != null) {
                uiState = viewModel.uiState;
            }
            updateLiveDataRegistration(0, uiState);

            ShareDialogViewModel.UiModel uiData = null;
            if (uiState != null) {
                uiData = uiState.getValue();
            }

            // A null view model, or a uiState with no value yet, leaves the progress bar hidden.
            if (uiData != null) {
                shouldShowProgressBar = uiData.isLoading;
            }
        }

        if ((dirtyFlags & 10) != 0) {
            // an empty title falls back to the default sharing label
            displayTitle = isTitleEmpty ? descriptionView.getResources().getString(R.string.L_SHARING) : title;
        }

        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setVisible(this.progressBar, shouldShowProgressBar);
        }
        // Bit 8 is set only by invalidateAll, so insets are applied on a full invalidation such as
        // the constructor's and not on later variable changes.
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, displayTitle);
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
        // 67 and 70 are the generated ids for title and viewModel, the same ones passed to
        // notifyPropertyChanged. Other ids return false.
        if (67 == variableId) {
            setTitle((String) variable);
        } else if (70 == variableId) {
            setViewModel((ShareDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        super.requestRebind();
    }

    // local field 0 is the view model's UI state
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {

            case 0:
                changed = changedObservableViewModel((LiveData<ShareDialogViewModel.UiModel>) object, fieldId);
                break;

            default:
                changed = false;
        }
        return changed;
    }

    private boolean changedObservableViewModel(
            LiveData<ShareDialogViewModel.UiModel> viewModel,
            int fieldId
    ) {
        // Field id 0 is a change in the LiveData value. Setting bit 1 and returning true lets data
        // binding schedule a rebind that rereads the loading flag.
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
