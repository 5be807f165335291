package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.live.viewer.LiveInfoDetailBottomSheetViewModel;
import app.live.viewer.LiveInfoViewModel;
import com.braterio.smash.R;

/**
 * Binds the live info detail sheet. The two view models are only stored; no expression of the
 * layout is known here, so a binding pass only clears the flags. Bits: 1 headerViewModel,
 * 2 infoViewModel, 4 full rebind.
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
    public long dirtyFlags = -1L;

    public LiveInfoScreenBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Five slots: 0 is the root and 1 to 4 come from viewIds.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIds));
    }

    private LiveInfoScreenBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4]);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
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
    public boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }
}
