/*
 * Binds a bottom sheet of posted picks. setHeader(), setSubtitle(), setCaption() and setItem()
 * each store a value, set one dirty bit and request a rebind. executeBindings() then writes only
 * the views whose guard bits are set. The item's uiState LiveData is registered as local field 0.
 * Its changes return through onFieldChange() as bit 1, which recomputes the loading bar and the
 * choice between the picks list and the group view. Bit 32 from invalidateAll() forces every
 * write, plus the one-time inset and offset setup.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.live.viewer.LivePickCommentBottomSheetViewModel;
import app.ui.callbacks.BindingAdapters;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;

import java.util.List;

/**
 * Dirty bits: 1 uiState LiveData changed, 2 subtitle, 4 header, 8 caption, 16 item replaced, 32
 * one-time setup set by invalidateAll().
 */
public class PostedPickBinding2 extends BottomSheetLivePickCommentBinding {
    /**
     * Slots 7 to 13 hold views that carry no binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.guideline_begin, 7);
        sViewsWithIds.put(R.id.guideline_close_button_end, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.empty_title, 11);
        sViewsWithIds.put(R.id.empty_description, 12);
        sViewsWithIds.put(R.id.pick_select_button, 13);
    }

    public PostedPickBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the main constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private PostedPickBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 matches the single id 0 accepted by onFieldChange().
        super(bindingComponent, view, 1, (Group) bindings[5], (Button) bindings[10], (ConstraintLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[11], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (ContentLoadingProgressBar) bindings[6], (FloatingActionButton) bindings[13], (RecyclerView) bindings[4], (EmojiMaterialTextView) bindings[3], (ShapeableImageView) bindings[1], (EmojiMaterialTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.groupView.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // All bits are set first and invalidateAll() then narrows them to 32. Every guard in executeBindings() includes 32,
        // so the first pass still writes every view.
        invalidateAll();
    }

    /**
     * The header string is kept in title and later loaded into imageView through loadImage(),
     * under guard 36 = 4|32. Id 6 matches setVariable().
     */
    @Override // app.databinding.BottomSheetLivePickCommentBinding
    public void setHeader(String str) {
        this.title = str;
        // The flag is set under the same lock executeBindings() uses to read and clear the flags, so the update
        // is not lost during a pass.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Stored in subtitle and written to subtitleView under guard 34 = 2|32.
     */
    @Override // app.databinding.BottomSheetLivePickCommentBinding
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Stored in description and written to descriptionView under guard 40 = 8|32. Id 43 matches
     * setVariable().
     */
    @Override // app.databinding.BottomSheetLivePickCommentBinding
    public void setCaption(String str) {
        this.description = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    /**
     * Bit 16 is part of mask 49, so a new item re-registers its uiState LiveData and recomputes
     * the list visibilities.
     */
    @Override // app.databinding.BottomSheetLivePickCommentBinding
    public void setItem(LivePickCommentBottomSheetViewModel livePickCommentBottomSheetViewModel) {
        this.item = livePickCommentBottomSheetViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All four values are read after the flags are cleared. A setter that runs now sets its
        // bit again and requests another pass.
        String subtitle = this.subtitle;
        String title = this.title;
        String description = this.description;
        LivePickCommentBottomSheetViewModel livePickCommentBottomSheetViewModel = this.item;
        // 49 = 1|16|32: a uiState change, a replaced item or the setup pass.
        long itemDirtyFlags = dirtyFlags & 49;
        boolean isLoading;
        int groupViewVisibility;
        int recyclerViewVisibility;
        if (itemDirtyFlags != 0) {
            LiveData<LivePickCommentBottomSheetViewModel.UiModel> uiState = livePickCommentBottomSheetViewModel != null ? livePickCommentBottomSheetViewModel.uiState : null;
            // This is local field 0, which onFieldChange() routes to onChangeItemUiState. A null item
            // registers null.
            updateLiveDataRegistration(0, uiState);
            // With no item or no value yet, isLoading is false and the list counts as empty.
            LivePickCommentBottomSheetViewModel.UiModel uiModel = uiState != null ? uiState.getValue() : null;
            List<PostedPick> postedPicks;
            if (uiModel != null) {
                isLoading = uiModel.isLoading;
                postedPicks = uiModel.postedPicks;
            } else {
                postedPicks = null;
                isLoading = false;
            }
            // A null list counts as 0 picks.
            boolean hasPicks = (postedPicks != null ? postedPicks.size() : 0) > 0;
            if (itemDirtyFlags != 0) {
                if (hasPicks) {
                    dirtyFlags = dirtyFlags | 128 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 256;
                }
            }
            // Example: 3 picks give groupView 4 (INVISIBLE) and recyclerView 0 (VISIBLE). An empty
            // or null list gives 0 and 8 (GONE).
            groupViewVisibility = hasPicks ? 4 : 0;
            recyclerViewVisibility = hasPicks ? 0 : 8;
        } else {
            // These defaults are never applied, because the write block below is guarded by the
            // same mask.
            recyclerViewVisibility = 0;
            groupViewVisibility = 0;
            isLoading = false;
        }
        if ((49 & dirtyFlags) != 0) {
            this.groupView.setVisibility(groupViewVisibility);
            BindingAdapters.setVisible(this.progressBar, isLoading);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Only invalidateAll() sets bit 32, so this layout setup runs on the setup pass and not on each data
        // change.
        if ((32 & dirtyFlags) != 0) {
            BindingAdapters.applyWindowInsets(this.container, false, false, false, true);
            BindingAdapters.setItemOffsets(this.recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
        if ((34 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((36 & dirtyFlags) != 0) {
            // A null header is passed to loadImage() as is.
            BindingAdapters.loadImage(this.imageView, title, null, null, false);
        }
        if ((40 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Maps ids 6, 7, 43 and 70 to their setters and returns false for any other id. A value of the
     * wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setHeader((String) variable);
        } else if (7 == variableId) {
            setSubtitle((String) variable);
        } else if (43 == variableId) {
            setCaption((String) variable);
        } else if (70 == variableId) {
            setItem((LivePickCommentBottomSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces pending flags with 32 instead of OR-ing. Because bit 32 is in every guard, no write
     * is skipped on the next pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the uiState LiveData, is handled; any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemUiState((LiveData) object, fieldId);
    }

    /**
     * Returns true for field id 0 so the library schedules a rebind, and marks bit 1, which is in
     * mask 49.
     */
    private boolean onChangeItemUiState(LiveData<LivePickCommentBottomSheetViewModel.UiModel> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
