/*
 * Binds a channel grid to a SearchViewModel. Setting the model, or a change in its uiState
 * LiveData, sets a bit in dirtyFlags and asks for a rebind. executeBindings then reads the flags,
 * pushes the channel list and loading state into the views, and swaps the visibility of the list
 * and rootLayout. Bit 1 marks a uiState change, bit 2 a new view model and bit 4 a full
 * invalidation. The uiState LiveData is watched in observer slot 0, which is why the superclass is
 * given one observable slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.content.model.Content;
import app.search.viewmodel.SearchViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.TouchableConstraintLayout;

import java.util.List;

public class ChannelGridBinding extends FragmentSearchBinding {
    /**
     * Views located by id rather than by tag. The values are indices into the array that
     * mapBindings returns, so slot 5 becomes the description TextView and slot 4 the title
     * TextView passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.empty_description, 5);
        viewIds.put(R.id.empty_title, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 4, so the
     * first pass runs every step, including the grid sizing.
     */
    public long dirtyFlags = -1L;

    public ChannelGridBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, viewIds));
    }

    private ChannelGridBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 1, (TouchableConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (ContentLoadingProgressBar) bindings[3], (ContentRecyclerView) bindings[1]);
        // The tags that mapBindings used to find these views are cleared once mapping is done.
        // Storing this binding under R.id.dataBinding on the root lets it be looked up from the
        // root view later.
        this.touchLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.contentList.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setListViewModel(@Nullable SearchViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel listViewModel = this.listViewModel;
        List<Content> allItems = null;
        boolean isLoading = false;
        int emptyVisibility;
        int listVisibility;
        long j3 = dirtyFlags & 7L;
        if(j3 != 0) {
            LiveData<SearchViewModel.UiModel> uiModel;
            if(listViewModel != null) {
                uiModel = listViewModel.uiState;
            }
            else {
                uiModel = null;
            }
            // Observes the current uiState in slot 0. With a null view model a null LiveData is
            // passed here, so no LiveData stays observed.
            this.updateLiveDataRegistration(0, uiModel);
            SearchViewModel.UiModel uiModel2 = uiModel != null ? uiModel.getValue() : null;
            if(uiModel2 != null) {
                allItems = uiModel2.channels;
                isLoading = uiModel2.isLoading;
            }
            // A null list counts as empty. Example: a UiModel holding three channels gives
            // hasItems true, so the list is visible (0) and rootLayout is gone (8). An empty or
            // missing list, or a null view model, does the reverse and passes false to setLoading.
            boolean hasItems = (allItems != null ? allItems.size() : 0) > 0;
            if(j3 != 0) {
                long dirtyFlags2;
                long show;
                if(hasItems) {
                    dirtyFlags2 = dirtyFlags | 16L;
                    show = 64L;
                }
                else {
                    dirtyFlags2 = dirtyFlags | 8L;
                    show = 32L;
                }
                dirtyFlags = dirtyFlags2 | show;
            }
            listVisibility = hasItems ? 0 : 8;
            emptyVisibility = hasItems ? 8 : 0;
        }
        else {
            emptyVisibility = 0;
            listVisibility = 0;
        }
        if((dirtyFlags & 7L) != 0) {
            BindingAdapters.setLoading(this.loadingBar, isLoading);
            this.rootLayout.setVisibility(emptyVisibility);
            this.contentList.setVisibility(listVisibility);
            BindingAdapters.setItems(this.contentList, allItems);
        }
        // Bit 4 is set only by invalidateAll, so the grid item size is applied on the first bind
        // and after full invalidations, not on every data change.
        if((dirtyFlags & 4L) != 0) {
            BindingAdapters.setGridItemDimensions(this.contentList, R.dimen.content_item_grid_item_channel_vertical, R.dimen.content_item_grid_item_offset);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setListViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        // Only observer slot 0, the uiState LiveData, is handled. A field id of 0 means the whole
        // value changed; it sets bit 1, and returning true lets the binding schedule a rebind.
        if(arg1 != 0) {
            return false;
        }
        LiveData data = (LiveData)((LiveData)arg2);
        if(arg3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
