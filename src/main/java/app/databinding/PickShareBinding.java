/*
 * Binds a bottom sheet that lists pick contents from a LivePickSelectBottomSheetViewModel through
 * its uiModels LiveData. executeBindings reads the current UI model and uses it three ways: it
 * switches between the recycler view and the group at slot 2 by whether pickContents has items, it
 * drives the progress bar from isLoading, and it hands the list to the recycler. Bits 0x1
 * (LiveData change via onFieldChange), 0x2 (new view model) and 0x4 (full refresh) all start that
 * path. A full refresh also applies window insets and item offsets.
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
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import app.content.model.JaltaTraContent;
import app.live.viewer.LivePickSelectBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import java.util.List;

public class PickShareBinding extends BottomSheetLivePickSelectBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 are found by id. Slots 0 to 3 are the root, recycler, group and progress
        // bar, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.pick_share_title_text, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.empty_title, 8);
        sViewsWithIds.put(R.id.empty_description, 9);
    }

    public PickShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PickShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which executeBindings uses for the uiModels LiveData.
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
        this.group.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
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
        // Only id 70 is accepted. The cast throws if the object is not a
        // LivePickSelectBottomSheetViewModel.
        if (70 == variableId) {
            setViewModel((LivePickSelectBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LivePickSelectBottomSheetViewModel ViewModel) {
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
                return onChangeViewModelUiModels((LiveData<LivePickSelectBottomSheetViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiModels(LiveData<LivePickSelectBottomSheetViewModel.UiModel> viewModelUiModels, int fieldId) {
        // Field id 0 marks a new value in the observed uiModels. Bit 0x1 falls inside the same 0x7
        // mask as the other two triggers.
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
        LivePickSelectBottomSheetViewModel viewModel = this.mViewModel;
        LiveData<LivePickSelectBottomSheetViewModel.UiModel> viewModelUiModels = null;
        boolean viewModelUiModelsGetValuePickContentsSizeGreaterThanZero = false;
        LivePickSelectBottomSheetViewModel.UiModel viewModelUiModelsGetValue = null;
        List<JaltaTraContent> viewModelUiModelsGetValuePickContents = null;
        int viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewVISIBLEViewGONE = 0;
        int viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewINVISIBLEViewVISIBLE = 0;
        int viewModelUiModelsGetValuePickContentsSizeInt0 = 0;
        boolean viewModelUiModelsGetValueIsLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.uiModels
                viewModelUiModels = viewModel.uiModels;
            }
            // Moves observation slot 0 to the current uiModels on every pass; with a null view
            // model nothing stays observed.
            updateLiveDataRegistration(0, viewModelUiModels);


            if (viewModelUiModels != null) {
                // read viewModel.uiModels.getValue()
                viewModelUiModelsGetValue = viewModelUiModels.getValue();
            }


            if (viewModelUiModelsGetValue != null) {
                // read viewModel.uiModels.getValue().isLoading
                viewModelUiModelsGetValueIsLoading = viewModelUiModelsGetValue.isLoading;
                // read viewModel.uiModels.getValue().pickContents
                viewModelUiModelsGetValuePickContents = viewModelUiModelsGetValue.pickContents;
            }


                // A null pickContents leaves the size at 0, so it is handled exactly like an empty
                // list.
                if (viewModelUiModelsGetValuePickContents != null) {
                    // read viewModel.uiModels.getValue().pickContents.size()
                    viewModelUiModelsGetValuePickContentsSizeInt0 = viewModelUiModelsGetValuePickContents.size();
                }


                // read viewModel.uiModels.getValue().pickContents.size() > 0
                viewModelUiModelsGetValuePickContentsSizeGreaterThanZero = (viewModelUiModelsGetValuePickContentsSizeInt0) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUiModelsGetValuePickContentsSizeGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.uiModels.getValue().pickContents.size() > 0 ? View.VISIBLE : View.GONE
                viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewVISIBLEViewGONE = ((viewModelUiModelsGetValuePickContentsSizeGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.uiModels.getValue().pickContents.size() > 0 ? View.INVISIBLE : View.VISIBLE
                viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewINVISIBLEViewVISIBLE = ((viewModelUiModelsGetValuePickContentsSizeGreaterThanZero) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // With three items the recycler is VISIBLE and the group INVISIBLE. With an empty or null
        // list the recycler is GONE and the group VISIBLE. INVISIBLE keeps the group's space in
        // the layout; GONE removes the recycler's space.
        if ((dirtyFlags & 0x7L) != 0) {

            this.group.setVisibility(viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewINVISIBLEViewVISIBLE);
            BindingAdapters.setLoading(this.progressBar, viewModelUiModelsGetValueIsLoading);
            this.recyclerView.setVisibility(viewModelUiModelsGetValuePickContentsSizeGreaterThanZeroViewVISIBLEViewGONE);
            // setItems receives the list as read, which is null when there is no UI model or no
            // pickContents.
            BindingAdapters.setItems(this.recyclerView, viewModelUiModelsGetValuePickContents);
        }
        // This block runs only on a full refresh. The insets call passes true only for its last
        // flag, and both item offsets use the content_item_grid_item_offset dimension.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
                BindingAdapters.setItemOffsets(this.recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
