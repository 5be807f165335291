/*
 * Abstract data-binding base for the live pick share bottom sheet. The constructor receives the
 * layout's views in a fixed order and keeps five of them as non-null fields. A
 * LivePickShareBottomSheetViewModel reaches the layout through the abstract setViewModel. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_live_pick_share. The short overload adds the default binding component, so
 * callers without a custom component can omit it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.live.viewer.LivePickShareBottomSheetViewModel;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.R;

/**
 * Base for the pick share bottom sheet list. Of the views passed in, only the empty group, retry
 * button, root, progress bar and recycler are kept as fields.
 */
public abstract class BottomSheetLivePickShareBinding extends ViewDataBinding  {

    /**
     * Declared final without an initializer, so the static block below must assign it exactly
     * once. Because of that, it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Group groupEmpty;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ContentRecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are matched by position. The text views share one type, so swapping two of them
     * would still compile. The stored fields all have distinct types, though, so a swap among
     * those would be caught.
     */
    public BottomSheetLivePickShareBinding(Object bindingComponent, View root, int localFieldCount, @NonNull Group groupEmpty, @NonNull Barrier barrier, @NonNull Button retryButton, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Guideline guideline, @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView messageText, @NonNull ContentRecyclerView recyclerView) {
        // localFieldCount must match the number of observable variables the concrete binding
        // watches, because ViewDataBinding allocates its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.groupEmpty = groupEmpty;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Public and nullable, so binding code must cope with no view model.
     */
    @Nullable
    public LivePickShareBottomSheetViewModel mViewModel;

    /**
     * Null is an accepted argument, so a caller may pass null to leave the sheet without a model.
     */
    public abstract void setViewModel(@Nullable LivePickShareBottomSheetViewModel viewModel);

    @NonNull
    public static BottomSheetLivePickShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLivePickShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. The view joins root only when attachToRoot is true and root is
        // non-null.
        return ViewDataBinding.<BottomSheetLivePickShareBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_pick_share, root, attachToRoot, component);
    }
}
