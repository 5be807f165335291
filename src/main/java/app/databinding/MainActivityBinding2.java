/*
 * Binds a MainViewModel onto the main activity layout: a toolbar, a bottom navigation bar, a
 * fragment container and a card with a thumbnail. setViewModel stores the view model and marks it
 * dirty. executeBindings registers the view model's uiModel LiveData in slot 0, so each later
 * change comes back through onFieldChange as a dirty bit and another pass. Each pass reads the
 * current UiModel and sets the card's visibility and clickability, then loads the thumbnail URL.
 * The toolbar and navigation receive window insets only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.main.MainViewModel;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class MainActivityBinding2 extends ActivityMainBinding {
    /**
     * Puts the fragment container and the playlist guideline Space at indexes 5 and 6 of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.braterio.smash.R.id.nav_host_container, 5);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_current_playlist, 6);
    }
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView thumbnail;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has seven slots. Indexes 0 to 4 hold the root layout, toolbar, navigation,
        // card and thumbnail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, which is used by the uiModel LiveData in slot
        // 0.
        super(bindingComponent, root, 1, (BottomNavigationView) bindings[2], (MaterialCardView) bindings[3],
                (Space) bindings[6], (FragmentContainerView) bindings[5], (MaterialToolbar) bindings[1]);
        this.navigation.setTag(null);
        this.card.setTag(null);
        // rootLayout and thumbnail are fields of this class itself, not of its parent, so they are
        // assigned here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ShapeableImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.toolbar.setTag(null);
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
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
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
                return onChangeUiModel((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModel(LiveData UiModel, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true tells the caller a rebind is needed.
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
        int cardVisibility = 0;
        String thumbnailUrl = null;
        MainViewModel viewModel = mViewModel;
        LiveData<MainViewModel.UiModel> uiModel = null;
        boolean uiModelLaunchPlayer = false;
        boolean uiModelShowPlaylist = false;
        MainViewModel.UiModel uiModelValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.uiModel
                uiModel = viewModel.uiModel;
            }
            // Re-registers slot 0 with the current LiveData, or with null when there is no view
            // model, so changes keep reaching onFieldChange.
            updateLiveDataRegistration(0, uiModel);


            if (uiModel != null) {
                // read viewModel.uiModel.value
                uiModelValue = uiModel.getValue();
            }


            // Without a UiModel value, the URL stays null and both flags stay false.
            if (uiModelValue != null) {
                // read viewModel.uiModel.value.thumbnailUrl
                thumbnailUrl = uiModelValue.thumbnailUrl;
                // read viewModel.uiModel.value.showPlaylist
                uiModelShowPlaylist = uiModelValue.isShowPlaylist;
                // read viewModel.uiModel.value.launchPlayer
                uiModelLaunchPlayer = uiModelValue.isLaunchPlayer;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uiModelShowPlaylist) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.uiModel.value.showPlaylist ? 0 : 8
                cardVisibility = (uiModelShowPlaylist) ? (0) : (8);
        }
        // Only a full rebind applies insets. The two views get their boolean flags in different
        // positions.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.applySystemWindowInsets(this.navigation, false, false, false, true);
            BindingAdapters.applySystemWindowInsets(this.toolbar, false, true, false, false);
        }
        if ((0x7L & dirtyFlags) != 0) {
            // The card stays clickable except while launchPlayer is true.
            this.card.setClickable(!uiModelLaunchPlayer);
            // 0 and 8 are the values of View.VISIBLE and View.GONE. showPlaylist true shows the
            // card, while false or a missing UiModel removes it from the layout.
            this.card.setVisibility(cardVisibility);
            // A null URL is passed when there is no UiModel value.
            BindingAdapters.loadImage(this.thumbnail, thumbnailUrl, null, null, false);
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll replaces this value with 0x4 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
