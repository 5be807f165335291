/*
 * Abstract data-binding base for the live pick select bottom sheet. A concrete binding passes the
 * inflated views to the constructor, keeps five of them as public final fields, and binds a
 * LivePickSelectBottomSheetViewModel through setViewModel. Callers get an instance through either
 * inflate overload. The three-argument overload supplies the default binding component and
 * forwards to the four-argument one, which inflates R.layout.bottom_sheet_live_pick_select. The
 * view fields are set once and never reassigned, while mViewModel stays mutable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.live.viewer.LivePickSelectBottomSheetViewModel;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.R;

/**
 * Base for the pick-share grid layout. Only group, button, rootLayout, progressBar and
 * recyclerView are stored; the other constructor views are dropped.
 */
public abstract class BottomSheetLivePickSelectBinding extends ViewDataBinding {
    /**
     * It is assigned in a static block, so it is not a compile-time constant and callers read the
     * field instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public final Group group;
    public final Button button;
    public final ConstraintLayout rootLayout;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final ContentRecyclerView recyclerView;
    /**
     * Public and not final, so any caller can overwrite the model directly. It is null until
     * something assigns it.
     */
    public LivePickSelectBottomSheetViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public BottomSheetLivePickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, Barrier barrier, Button button, ConstraintLayout rootLayout,
        TextView emptyDescription, TextView emptyTitle, Guideline guidelineEnd,
        ContentLoadingProgressBar progressBar, TextView pickShareTitleText,
        ContentRecyclerView recyclerView) {
        // The super call has to come first. _localFieldCount sizes ViewDataBinding's table of
        // observers for the observable fields the layout tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored view is the same object the caller passed. No copy or lookup happens here,
        // so a null argument would leave a null field.
        this.group = group;
        this.button = button;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations keep the model and schedule a rebind.
     */
    public abstract void setViewModel(LivePickSelectBottomSheetViewModel ViewModel);

    @NonNull
    public static BottomSheetLivePickSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reads whatever default component DataBindingUtil currently holds. It is null if none was
        // ever set, and the four-argument overload accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLivePickSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot true and
        // a non-null root, the inflated view is added to root. Otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<BottomSheetLivePickSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_pick_select, root, attachToRoot, component);
    }
}
