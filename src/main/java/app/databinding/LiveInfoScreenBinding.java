/*
 * Toggles the add and remove My List buttons from the header view model's UI state whenever a
 * binding pass runs. The setters and onFieldChange only set bits in dirtyFlags under the object
 * lock and request a rebind. executeBindings then reads and clears the bits in one locked step and
 * does the view work. Each pass that runs registers the current uiState LiveData again in slot 0,
 * so a new header view model's state replaces the old one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.live.viewer.LiveInfoDetailBottomSheetViewModel;
import app.live.viewer.LiveInfoViewModel;
import com.braterio.smash.R;

/**
 * Binds the live info detail sheet: of the my-list buttons, add shows while the channel is not in
 * My List and remove while it is (headerViewModel.uiState, observed in slot 0). Bits: 1
 * headerViewModel, 2 infoViewModel, 4 full rebind, 8 uiState value.
 */
public class LiveInfoScreenBinding extends BottomSheetLiveInfoDetailBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.action_button, 1);
        viewIds.put(R.id.first_button, 2);
        viewIds.put(R.id.remove_from_my_list_button, 3);
        viewIds.put(R.id.second_button, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4, so the
     * first pass runs as a full rebind.
     */
    public long dirtyFlags = -1L;

    public LiveInfoScreenBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Five slots: 0 is the root and 1 to 4 come from viewIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIds));
    }

    private LiveInfoScreenBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // A local field count of 1 gives the single LiveData slot. Bindings 1 to 4 are cast in
        // viewIds order: action_button, first_button, remove_from_my_list_button, second_button,
        // matching the base's four Button parameters in that order.
        super(component, rootView, 1, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4]);
        // Tagging the root lets the data binding library find this binding again from its view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setHeaderViewModel(@Nullable LiveInfoDetailBottomSheetViewModel headerViewModel) {
        this.mHeaderViewModel = headerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public void setInfoViewModel(@Nullable LiveInfoViewModel infoViewModel) {
        this.mInfoViewModel = infoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 13 is bits 1, 4 and 8. A pass marked only by setInfoViewModel (flags 2) clears the flags
        // and returns here, leaving the buttons as they were.
        if ((flags & 13L) == 0L) return;
        LiveInfoDetailBottomSheetViewModel viewModel = this.mHeaderViewModel;
        LiveData<LiveInfoDetailBottomSheetViewModel.UiModel> uiState = viewModel != null ? viewModel.getUiState() : null;
        updateLiveDataRegistration(0, uiState);
        LiveInfoDetailBottomSheetViewModel.UiModel uiModel = uiState != null ? uiState.getValue() : null;
        // A null view model, LiveData or value counts as not in My List, so add stays visible and
        // remove stays gone.
        boolean inMyList = uiModel != null && uiModel.isAddMyList();
        this.firstButton.setVisibility(inMyList ? View.GONE : View.VISIBLE);
        this.removeFromMyListButton.setVisibility(inMyList ? View.VISIBLE : View.GONE);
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
        if (47 == variableId) {
            setHeaderViewModel((LiveInfoDetailBottomSheetViewModel) variable);
        } else if (70 == variableId) {
            setInfoViewModel((LiveInfoViewModel) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the uiState LiveData in slot 0 with field id 0 sets bit 8. Returning true lets the
        // base class schedule the rebind.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }
}
