/*
 * Binds a SelectedPickViewModel to a pick viewer panel. The view model's pick LiveData is observed
 * through local field slot 0. A new value there runs onChangeViewModelPick, which sets bit 0x1. A
 * new view model sets bit 0x2. Either bit makes executeBindings re-register the LiveData, read the
 * current PostedPick and push its posted time, thumbnail URL and nickname into the header. The
 * full-rebind bit 0x4 also applies window insets to the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import com.braterio.smash.R;
import com.braterio.smash.model.PostedPick;

import java.util.Date;

import app.pick.viewer.SelectedPickViewModel;
import app.ui.callbacks.BindingAdapters;

public class PickViewerPanelBinding extends FragmentPickViewerBinding {

    /**
     * These are views that have an id but no binding expression. Their slots 3 to 9 let
     * mapBindings place them in the bindings array, while slots 0 to 2 (root, container and
     * header) come from layout tags.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    static {
        sViewIndexes.put(R.id.swipe_view_background, 3);
        sViewIndexes.put(R.id.intercepting_viewer_layout, 4);
        sViewIndexes.put(R.id.content_wrapper, 5);
        sViewIndexes.put(R.id.guideline_end, 6);
        sViewIndexes.put(R.id.view_pager, 7);
        sViewIndexes.put(R.id.close_button, 8);
        sViewIndexes.put(R.id.debug_text, 9);
    }

    public long mDirtyFlags = -1L;

    public PickViewerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 equals the highest slot index, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIndexes));
    }
    private PickViewerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the one LiveData slot handled in onFieldChange() and passed to updateLiveDataRegistration in
        // executeBindings().
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.braterio.smash.feature.common.viewer.PickViewerHeader) bindings[2]
            , (com.braterio.smash.feature.common.viewer.InterceptingViewerLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Only the three views that take bound values had tags to clear. The views listed in
        // sViewIndexes are found by id instead.
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and 0x4 masks, so a full rebind refreshes the header
            // and also applies the insets.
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
        // 47 matches the id that setViewModel sends to notifyPropertyChanged.
        if (47 == variableId) {
            setViewModel((SelectedPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Slot 0 only ever holds the LiveData registered in
                // executeBindings.
                return onChangeViewModelPick((LiveData<PostedPick>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPick(LiveData<PostedPick> ViewModelPick, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(SelectedPickViewModel ViewModel) {
        // Setting the view model does not observe its pick yet. That registration happens in the
        // next executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPickUserNickname = null;
        PostedPick viewModelPickGetValue = null;
        java.lang.String viewModelPickUserThumbnailUrl = null;
        SelectedPickViewModel viewModel = this.mViewModel;
        Date viewModelPickPostedAt = null;
        LiveData<PostedPick> viewModelPick = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model gives a null LiveData, and registering null in slot 0 drops
                // the observation of any earlier pick.
                viewModelPick = viewModel != null ? viewModel.pick : null;
                updateLiveDataRegistration(0, viewModelPick);
                // getValue() is null until the LiveData holds a value. In that case all three
                // header values stay null.
                viewModelPickGetValue = viewModelPick != null ? viewModelPick.getValue() : null;
            if (viewModelPickGetValue != null) {
                viewModelPickUserNickname = viewModelPickGetValue.getUserNickname();
                viewModelPickUserThumbnailUrl = viewModelPickGetValue.getUserThumbnailUrl();
                viewModelPickPostedAt = viewModelPickGetValue.getPostedAt();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each header setter runs only for a non-null value, so a missing pick or field leaves
            // the header showing whatever it showed before.
            if (viewModelPickPostedAt != null) {
                this.header.setPostedAt(viewModelPickPostedAt);
            }
            if (viewModelPickUserThumbnailUrl != null) {
                this.header.setThumbnail(viewModelPickUserThumbnailUrl);
            }
            if (viewModelPickUserNickname != null) {
                this.header.setTitle(viewModelPickUserNickname);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Insets are applied only on a full rebind, with the second of the four flags true.
            BindingAdapters.applyInsets(this.container, false, true, false, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pick
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
