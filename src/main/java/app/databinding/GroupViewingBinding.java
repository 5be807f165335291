/*
 * Binds a LiveGroupViewingAllUserBottomSheetViewModel onto a bottom-sheet layout with a user list,
 * an empty-state label and a progress bar. setViewModel stores the view model and marks it dirty.
 * executeBindings registers the view model's uiModel LiveData in observable slot 0. From then on,
 * each change of that LiveData reaches onFieldChange, which sets its own dirty bit and causes
 * another pass. Each pass reads the current UiModel and derives the label and list visibility from
 * the size of its user list. It also shows the progress bar from the loading flag. Window insets
 * are applied only on a full rebind.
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

import app.feature.dialog.LiveGroupViewingAllUserBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.model.GroupViewingUser;

import java.util.List;

public class GroupViewingBinding extends BottomSheetLiveGroupViewingAllUserBinding {
    /**
     * Puts the two guidelines, the title text and the close button at indexes 4 to 7 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_begin, 4);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 5);
        sViewsWithIds.put(com.braterio.smash.R.id.group_viewing_user_title_text, 6);
        sViewsWithIds.put(com.braterio.smash.R.id.close_button, 7);
    }

    public GroupViewingBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots. Indexes 0 to 3 hold the layout, list, label and progress bar,
        // and 4 to 7 hold the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GroupViewingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one executeBindings fills with
        // the uiModel LiveData.
        super(bindingComponent, root, 1, (Button) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[6], (Guideline) bindings[4], (Guideline) bindings[5],
                (ContentLoadingProgressBar) bindings[3], (RecyclerView) bindings[1]);
        this.layout.setTag(null);
        this.label.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. Bit 0x2 is set when the view model is replaced, and
                // bit 0x1 when the uiModel LiveData reports a change.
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
        // Only variable id 70 is accepted; any other id returns false.
        if (70 == variableId) {
            setViewModel((LiveGroupViewingAllUserBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveGroupViewingAllUserBottomSheetViewModel ViewModel) {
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
                // Slot 0 is the only one registered, so any other slot returns false.
                return onChangeUiModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModel(LiveData UiModel, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true tells the caller the binding is now dirty.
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
        int labelVisibility = 0;
        List<GroupViewingUser> uiModelValueGroupViewingUsers = null;
        LiveGroupViewingAllUserBottomSheetViewModel.UiModel uiModelValue = null;
        boolean uiModelValueLoading = false;
        boolean groupViewingUsersJavaUtilListGroupViewingUserSizeGt0 = false;
        LiveGroupViewingAllUserBottomSheetViewModel viewModel = mViewModel;
        LiveData<LiveGroupViewingAllUserBottomSheetViewModel.UiModel> uiModel = null;
        int groupViewingUsersJavaUtilListGroupViewingUserSizeGt0RecyclerViewAndroidViewVISIBLERecyclerViewAndroidViewGONE = 0;
        int groupViewingUsersSize = 0;

        // Any of the three bits recomputes every derived value, so the view-model values are read
        // again in full.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.uiModel
                uiModel = viewModel.uiModel;
            }
            // Re-registers slot 0 with the current LiveData, so later changes reach onFieldChange.
            // With no view model, null is passed instead.
            updateLiveDataRegistration(0, uiModel);


            if (uiModel != null) {
                // read viewModel.uiModel.value
                uiModelValue = uiModel.getValue();
            }


            // A missing UiModel leaves the list null and loading false. A null list then counts as
            // size 0 below.
            if (uiModelValue != null) {
                // read viewModel.uiModel.value.groupViewingUsers
                uiModelValueGroupViewingUsers = uiModelValue.groupViewingUsers;
                // read viewModel.uiModel.value.loading
                uiModelValueLoading = uiModelValue.isLoading;
            }


                // read viewModel.uiModel.value.groupViewingUsers.size()
                groupViewingUsersSize = (uiModelValueGroupViewingUsers) != (null) ? (uiModelValueGroupViewingUsers.size()) : (0);

                // read viewModel.uiModel.value.groupViewingUsers.size() > 0


                groupViewingUsersJavaUtilListGroupViewingUserSizeGt0 = (groupViewingUsersSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(groupViewingUsersJavaUtilListGroupViewingUserSizeGt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.uiModel.value.groupViewingUsers.size() > 0 ? View.VISIBLE : View.GONE
                groupViewingUsersJavaUtilListGroupViewingUserSizeGt0RecyclerViewAndroidViewVISIBLERecyclerViewAndroidViewGONE = (groupViewingUsersJavaUtilListGroupViewingUserSizeGt0) ? (View.VISIBLE) : (View.GONE);

                // read viewModel.uiModel.value.groupViewingUsers.size() > 0 ? View.INVISIBLE : View.VISIBLE
                labelVisibility = (groupViewingUsersJavaUtilListGroupViewingUserSizeGt0) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // Insets are applied only when bit 0x4 is set, that is after invalidateAll. A new view
        // model or a uiModel change alone never reapplies them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.applySystemWindowInsets(this.layout, false, false, false, true);
        }
        if ((0x7L & dirtyFlags) != 0) {
            // For example, with 3 users the size 3 is greater than 0, giving an INVISIBLE label
            // and a VISIBLE list. An empty or null list shows the label and sets the list to GONE.
            this.label.setVisibility(labelVisibility);
            // The progress bar follows the loading flag, which is false when there is no UiModel
            // value.
            BindingAdapters.setProgressVisible(this.progressBar, uiModelValueLoading);
            this.recyclerView.setVisibility(groupViewingUsersJavaUtilListGroupViewingUserSizeGt0RecyclerViewAndroidViewVISIBLERecyclerViewAndroidViewGONE);
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
