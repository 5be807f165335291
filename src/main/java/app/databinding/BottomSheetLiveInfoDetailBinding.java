/*
 * Declares the abstract data binding base for the live info detail sheet. Its four buttons are
 * kept in final fields, and its two view models are reached through abstract setters and plain
 * getters. Each getter returns its public field directly, so it reflects the last assignment,
 * whether made by a subclass setter or by a direct write. The static inflate methods create it
 * from R.layout.bottom_sheet_live_info_detail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.live.viewer.LiveInfoDetailBottomSheetViewModel;
import app.live.viewer.LiveInfoViewModel;
import com.braterio.smash.R;

/**
 * Base binding for the live info detail sheet: its four buttons and the two view models it is
 * given.
 */
public abstract class BottomSheetLiveInfoDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button removeFromMyListButton;
    @NonNull
    public final Button secondButton;
    /**
     * Both view model fields are public and nullable, and they hold null until something assigns
     * them.
     */
    @Nullable
    public LiveInfoDetailBottomSheetViewModel mHeaderViewModel;
    @Nullable
    public LiveInfoViewModel mInfoViewModel;

    /**
     * All four view arguments share the Button type, so the compiler cannot catch a swapped pair.
     * Each is stored in the field of the same name.
     */
    public BottomSheetLiveInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, Button firstButton, Button removeFromMyListButton, Button secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstButton = firstButton;
        this.removeFromMyListButton = removeFromMyListButton;
        this.secondButton = secondButton;
    }

    /**
     * Abstract, so the concrete binding decides whether and how this value reaches
     * mHeaderViewModel.
     */
    public abstract void setHeaderViewModel(@Nullable LiveInfoDetailBottomSheetViewModel headerViewModel);

    @Nullable
    public LiveInfoDetailBottomSheetViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    public abstract void setInfoViewModel(@Nullable LiveInfoViewModel infoViewModel);

    @Nullable
    public LiveInfoViewModel getInfoViewModel() {
        return mInfoViewModel;
    }

    @NonNull
    public static BottomSheetLiveInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form passes the default component, which is null unless one was
        // registered with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLiveInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root only when attachToRoot is true, and returns the binding
        // typed as this class.
        return ViewDataBinding.<BottomSheetLiveInfoDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_info_detail, root, attachToRoot, component);
    }
}
