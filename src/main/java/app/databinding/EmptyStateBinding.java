/*
 * Binds a pick-list screen. It fills the recycler with the pick contents of a MyPageViewModel,
 * shows the empty-state scroll view instead when there are none, and drives the progress bar from
 * the loading flag of a UserPickViewModel. Each setter stores its variable, sets a dirty bit and
 * requests a rebind. A LiveData change arrives through onFieldChange and sets its own bit.
 * executeBindings takes a snapshot of the bits and updates only the views whose inputs changed.
 * mDirtyFlags is the shared state, and every access to it is guarded by the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.content.model.PickContent;
import app.feature.mypage.MyPageViewModel;
import app.feature.mypage.UserPickViewModel;
import app.ui.callbacks.BindingAdapters;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import java.util.List;

import androidx.databinding.DataBindingComponent;

public class EmptyStateBinding extends FragmentUserPickBinding  {

    /**
     * Maps the two empty-state text view ids to slots 4 and 5 of the bindings array, because those
     * views are located by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_title, 4);
        sViewsWithIds.put(R.id.empty_description, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;

    public EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's six views into an array that the private constructor casts. Slot 0
        // is the root, and slots 4 and 5 are filled through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two LiveData observer slots, matching registration ids 0 (items.pick) and
        // 1 (state.uiState) in executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ContentLoadingProgressBar) bindings[3]
            , (ContentRecyclerView) bindings[1]
            );
        // Clears the tag each bound view carried for mapBindings, since the views are now resolved
        // into fields.
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        // Registers this binding on the root so it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with the single full-rebind bit and schedules the
        // first pass, so every block in executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type fails the cast with ClassCastException.
        if (46 == variableId) {
            setItems((MyPageViewModel) variable);
        } else if (70 == variableId) {
            setState((UserPickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable MyPageViewModel Items) {
        // The field is written outside the lock and only the dirty bit is guarded. The rebind
        // request is what makes executeBindings read the new value.
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable UserPickViewModel State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is items.pick. Its 0x1 bit falls in mask 0x15, so the list and visibilities
            // are refreshed. Returning true asks the base class to rebind.
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 is state.uiState. Its 0x2 bit is in mask 0x1a, so it only reaches the
            // progress bar.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<PickContent> pickContents = null;
        boolean hasPickContents = false;
        MyPageViewModel items = mItems;
        LiveData<MyPageViewModel.PickModel> itemsPick = null;
        int scrollViewVisibility = 0;
        int recyclerViewVisibility = 0;
        MyPageViewModel.PickModel itemsPickValue = null;
        UserPickViewModel state = mState;
        boolean stateUiStateIsLoading = false;
        LiveData<UserPickViewModel.UiModel> stateUiState = null;
        UserPickViewModel.UiModel stateUiStateValue = null;

        // 0x15 means full rebind, items or items.pick. For example, setItems alone sets 0x4, so
        // this block runs while the 0x1a block is skipped.
        if ((dirtyFlags & 0x15L) != 0) {
                    // read items.pick
                    if (items != null) {
                        itemsPick = items.pick;
                    }
                    // Points observer slot 0 at the current pick LiveData, so replacing the view
                    // model moves observation to the new one.
                    updateLiveDataRegistration(0, itemsPick);

                    // read items.pick.getValue()
                    itemsPickValue = itemsPick != null ? itemsPick.getValue() : null;

                    if (itemsPickValue != null) {
                        // read items.pick.getValue().pickContents
                        pickContents = itemsPickValue.pickContents;
                    }
                    // A missing view model, an unset value or a null list all count as size 0. For
                    // example, three picks give true and an empty list gives false.
                    hasPickContents = (pickContents != null ? pickContents.size() : 0) > 0;
                    if (hasPickContents) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }

                    // the empty view is shown only when there is nothing to list
                    scrollViewVisibility = hasPickContents ? View.GONE : View.VISIBLE;
                    recyclerViewVisibility = hasPickContents ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    // read state.uiState
                    if (state != null) {
                        stateUiState = state.uiState;
                    }
                    updateLiveDataRegistration(1, stateUiState);

                    // read state.uiState.getValue()
                    stateUiStateValue = stateUiState != null ? stateUiState.getValue() : null;

                    if (stateUiStateValue != null) {
                        // read state.uiState.getValue().isLoading
                        stateUiStateIsLoading = stateUiStateValue.isLoading;
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setLoading(this.progressBar, stateUiStateIsLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            BindingAdapters.setPickContents(this.recyclerView, pickContents);
        }
        // The grid offsets are constant resources, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setGridItemOffset(this.recyclerView, R.dimen.content_item_grid_item_offset, R.dimen.content_item_grid_item_offset);
        }
    }
    // dirty flags: 0x1 items.pick, 0x2 state.uiState, 0x4 items, 0x8 state, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
