/*
 * Binds the episode pick bottom sheet. Three plain string setters fill the channel label, image
 * and description, and an EpisodePickCommentsViewModel supplies a uiState LiveData whose picks
 * list and loading flag drive the empty group, the pick list and the progress bar. Each input has
 * its own dirty bit: 0x1 for a uiState value, 0x2 for the channel label, 0x4 for the description,
 * 0x8 for the image URL, 0x10 for the view model and 0x20 for a full rebind. executeBindings
 * touches only the views whose bits are set. The full rebind also applies window insets to the
 * root layout and item spacing to the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;

import app.episode.viewer.listeners.EpisodePickCommentsViewModel;
import app.ui.callbacks.BindingAdapters;

import java.util.List;

public class PostedPickBindingImpl2 extends BottomSheetEpisodePickCommentBinding  {

    /**
     * Slots 7 to 13 of the 14-slot bindings array hold views that have ids but no bound values:
     * the guidelines, the close button, the empty-state texts and the select button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_begin, 7);
        sViewsWithIds.put(R.id.guideline_close_button_end, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.empty_title, 11);
        sViewsWithIds.put(R.id.empty_description, 12);
        sViewsWithIds.put(R.id.pick_select_button, 13);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public PostedPickBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PostedPickBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the uiState LiveData.
        super(bindingComponent, root, 1
            , (Group) bindings[5]
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ContentLoadingProgressBar) bindings[6]
            , (FloatingActionButton) bindings[13]
            , (RecyclerView) bindings[4]
            , (EmojiMaterialTextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (EmojiMaterialTextView) bindings[2]
            );
        this.emptyGroup.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pickRecycler.setTag(null);
        this.channelLabelText.setTag(null);
        this.imageView.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the full-rebind bit. It falls inside every mask in executeBindings,
                // so a full rebind sets every bound view.
                this.mDirtyFlags = 32L;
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
        // The four ids match what the matching setters pass to notifyPropertyChanged. setVariable
        // never calls setTitle, and it returns false for any other id.
        if (6 == variableId) {
            setImageUrl((String) variable);
        } else if (14 == variableId) {
            setDescription((String) variable);
        } else if (60 == variableId) {
            setChannelLabel((String) variable);
        } else if (70 == variableId) {
            setViewModel((EpisodePickCommentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<EpisodePickCommentsViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<EpisodePickCommentsViewModel.UiModel> ViewModelUiState, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // A new uiState value sets 0x1, which is only in the 0x31 mask, so the empty
                    // group, the list visibility and the progress bar are redone while texts and
                    // the image are left alone.
                    this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The layout binds no expression to the title.
     */
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // 0x8 is tested only by the 0x28 mask, so a new image URL reloads the image and
            // nothing else.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // 0x4 is tested only by the 0x24 mask, so a new description resets only
            // descriptionText.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setChannelLabel(String ChannelLabel) {
        this.mChannelLabel = ChannelLabel;
        synchronized(this) {
            // 0x2 is tested only by the 0x22 mask, so a new label resets only channelLabelText.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public void setViewModel(EpisodePickCommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31 mask, so the next pass reads uiState from the new view model and
            // moves the observer onto it.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // All four inputs are read into locals up front, so one pass uses one consistent set of
        // values.
        String ChannelLabel = mChannelLabel;
        String Description = mDescription;
        String ImageUrl = mImageUrl;
        EpisodePickCommentsViewModel ViewModel = mViewModel;
        // 0x31 joins the bits that can change the uiState value: a new value (0x1), a new view
        // model (0x10) and a full rebind (0x20).
        long changedFlags = dirtyFlags & 0x31L;
        boolean ViewModelUiStateIsIsLoading;
        int ViewModelUiStateIsPicksIsNotEmptyViewGONEViewVISIBLE;
        int ViewModelUiStateIsPicksIsNotEmptyViewVISIBLEViewGONE;

        if (changedFlags != 0L) {
            LiveData<EpisodePickCommentsViewModel.UiModel> ViewModelUiState;
            if (ViewModel != null) {
                ViewModelUiState = ViewModel.uiState;
            } else {
                ViewModelUiState = null;
            }
            // Moves the slot-0 observer onto the current uiState, and drops it when the view model
            // is null.
            updateLiveDataRegistration(0, ViewModelUiState);
            EpisodePickCommentsViewModel.UiModel uiModel;
            if (ViewModelUiState != null) {
                uiModel = ViewModelUiState.getValue();
            } else {
                uiModel = null;
            }
            List<PostedPick> ViewModelUiStateIsPicks;
            // Without a UiModel, loading is false and picks is null, so the sheet shows the empty
            // group and hides the progress bar.
            if (uiModel != null) {
                ViewModelUiStateIsIsLoading = uiModel.loading;
                ViewModelUiStateIsPicks = uiModel.picks;
            } else {
                ViewModelUiStateIsPicks = null;
                ViewModelUiStateIsIsLoading = false;
            }
            // Null and empty both count as empty. Example: empty picks give the empty group 0
            // (VISIBLE) and the recycler 8 (GONE). Non-empty picks give the group 8 (GONE)
            // and the recycler 0.
            boolean ViewModelUiStateIsPicksIsNotEmpty =
                    (ViewModelUiStateIsPicks != null ? ViewModelUiStateIsPicks.size() : 0) > 0;
            if (changedFlags != 0L) {
                if (ViewModelUiStateIsPicksIsNotEmpty) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            ViewModelUiStateIsPicksIsNotEmptyViewGONEViewVISIBLE = ViewModelUiStateIsPicksIsNotEmpty ? 8 : 0;
            ViewModelUiStateIsPicksIsNotEmptyViewVISIBLEViewGONE = ViewModelUiStateIsPicksIsNotEmpty ? 0 : 8;
        } else {
            // Placeholders only: with changedFlags at 0, the 0x31 check below fails and none of
            // these reach a view.
            ViewModelUiStateIsPicksIsNotEmptyViewVISIBLEViewGONE = 0;
            ViewModelUiStateIsPicksIsNotEmptyViewGONEViewVISIBLE = 0;
            ViewModelUiStateIsIsLoading = false;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.emptyGroup.setVisibility(ViewModelUiStateIsPicksIsNotEmptyViewGONEViewVISIBLE);
            BindingAdapters.setLoading(this.progressBar, ViewModelUiStateIsIsLoading);
            this.pickRecycler.setVisibility(ViewModelUiStateIsPicksIsNotEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Runs on a full rebind only: these settings depend on no variable, so they are not
            // repeated on data changes.
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, false, true);
            BindingAdapters.setItemSpacing(this.pickRecycler, R.dimen.content_item_grid_item_offset,
                    R.dimen.content_item_grid_item_offset);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.channelLabelText, ChannelLabel);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            BindingAdapters.loadImage(this.imageView, ImageUrl, null, null, false);
        }
        // Example: calling setDescription alone sets 0x4. Since 0x4 & 0x31 is 0, the LiveData part
        // is skipped, and only this check passes, updating descriptionText.
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, Description);
        }
    }
}
