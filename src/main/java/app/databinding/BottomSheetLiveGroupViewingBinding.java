/*
 * Abstract base binding for the live group viewing bottom sheet. It keeps the close button,
 * container, progress bar and list, and the group viewing view model. Static inflate methods build
 * the binding from bottom_sheet_live_group_viewing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import app.live.viewer.LiveGroupViewingBottomSheetViewModel;
import com.braterio.smash.R;

public abstract class BottomSheetLiveGroupViewingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @Bindable
    protected LiveGroupViewingBottomSheetViewModel viewModel;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // DEFAULT_VALUE is assigned in a static block, so it is not a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    /**
     * The two title text views and both guidelines are accepted but not kept; only the close
     * button, container, progress bar and list are stored.
     */
    public BottomSheetLiveGroupViewingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton,
            ConstraintLayout container, TextView groupViewingTitleDescription,
            TextView groupViewingTitleText, Guideline guidelineBegin, Guideline guidelineEnd,
            ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable LiveGroupViewingBottomSheetViewModel viewModel);

    @Nullable
    public LiveGroupViewingBottomSheetViewModel getViewModel() { return viewModel; }

    @NonNull
    public static BottomSheetLiveGroupViewingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLiveGroupViewingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bottom_sheet_live_group_viewing and returns its binding, attached to root when
        // attachToRoot is true.
        return ViewDataBinding.<BottomSheetLiveGroupViewingBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_group_viewing, root, attachToRoot, component);
    }
}
