/*
 * Binds the my-list channel screen to a MyPageViewModel. setModel stores the model, and
 * executeBindings observes its uiModel LiveData and gives the current MyListChannelContent list to
 * the recycler. The recycler shows when the list has items; the scrolling empty-state view shows
 * when it has none. Dirty bits are 0x1 for a new LiveData value, 0x2 for a new model and 0x4 for a
 * full rebind, and item spacing is applied only on the full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import app.feature.mypage.MyPageViewModel;
import app.content.model.MyListChannelContent;
import app.ui.callbacks.BindingAdapters;

import java.util.List;

public class EmptyRecyclerBindingImpl extends FragmentMyListChannelBinding  {

    /**
     * Slots 3 and 4 of the five-slot bindings array hold the empty-state title and description,
     * which have ids but no bound values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_title, 3);
        sViewsWithIds.put(R.id.empty_description, 4);
    }
    public final ConstraintLayout mboundView0;
    /**
     * The scrolling empty-state view in slot 2. Its visibility is always the opposite of the
     * list's.
     */
    public final NestedScrollView mboundView2;

    // The base list under the name this binding code reads.
    private final ContentRecyclerView recyclerView;

    // dirty flag
    public long mDirtyFlags = -1L;

    public EmptyRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EmptyRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ContentRecyclerView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (NestedScrollView) bindings[2];
        mboundView2.setTag(null);
        recyclerView = list;
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit. It lies in the 0x7 mask and is also tested alone for the
                // spacing setup.
                this.mDirtyFlags = 4L;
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
        // 46 is the id that setModel passes to notifyPropertyChanged. Any other id returns false.
        if (46 == variableId) {
            setModel((MyPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUiModel((LiveData<MyPageViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUiModel(LiveData<MyPageViewModel.UiModel> ModelUiModel, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // A new uiModel value sets 0x1, inside the 0x7 mask, so list contents and both
                    // visibilities are recomputed.
                    this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(MyPageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyPageViewModel Model = mModel;
        long changedFlags = dirtyFlags & 0x7L;
        // Starts as null, so a missing model or UiModel leaves the list null, which counts as
        // empty below.
        List<MyListChannelContent> ModelUiModelMyListChannelContents = null;
        int ModelUiModelMyListChannelContentsIsNotEmptyViewGONEViewVISIBLE = 0;
        int ModelUiModelMyListChannelContentsIsNotEmptyViewVISIBLEViewGONE;

        if (changedFlags != 0L) {
            LiveData<MyPageViewModel.UiModel> ModelUiModel;
            if (Model != null) {
                ModelUiModel = Model.uiModel;
            } else {
                ModelUiModel = null;
            }
            // Moves the slot-0 observer onto the current model's LiveData and drops any earlier
            // one. A null model therefore stops updates from the old LiveData.
            updateLiveDataRegistration(0, ModelUiModel);
            MyPageViewModel.UiModel uiModel;
            if (ModelUiModel != null) {
                uiModel = ModelUiModel.getValue();
            } else {
                uiModel = null;
            }
            if (uiModel != null) {
                ModelUiModelMyListChannelContents = uiModel.myListChannelContents;
            }
            // Example: a list of 3 items gives true, so the empty view gets 8 (GONE) and the
            // recycler gets 0 (VISIBLE). A null or empty list gives the reverse.
            boolean ModelUiModelMyListChannelContentsIsNotEmpty =
                    (ModelUiModelMyListChannelContents != null ? ModelUiModelMyListChannelContents.size() : 0) > 0;
            if (changedFlags != 0L) {
                if (ModelUiModelMyListChannelContentsIsNotEmpty) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            ModelUiModelMyListChannelContentsIsNotEmptyViewGONEViewVISIBLE = ModelUiModelMyListChannelContentsIsNotEmpty ? 8 : 0;
            ModelUiModelMyListChannelContentsIsNotEmptyViewVISIBLEViewGONE = ModelUiModelMyListChannelContentsIsNotEmpty ? 0 : 8;
        } else {
            // A placeholder only: with changedFlags at 0, the 0x7 check below fails and no view is
            // set.
            ModelUiModelMyListChannelContentsIsNotEmptyViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mboundView2.setVisibility(ModelUiModelMyListChannelContentsIsNotEmptyViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(ModelUiModelMyListChannelContentsIsNotEmptyViewVISIBLEViewGONE);
            // setItems gets the list even when it is null, in the same pass that hides the
            // recycler.
            BindingAdapters.setItems(this.recyclerView, ModelUiModelMyListChannelContents);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Runs only on a full rebind. The two arguments are different dimension resources,
            // unlike the other screens here, which pass the same one twice.
            BindingAdapters.setItemSpacing(this.recyclerView, R.dimen.content_item_grid_item_channel_vertical,
                    R.dimen.content_item_grid_item_offset);
        }
    }
}
