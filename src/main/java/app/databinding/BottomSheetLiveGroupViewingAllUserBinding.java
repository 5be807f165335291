/*
 * Declares the abstract data binding base for the sheet that lists every user of a live group
 * viewing. It holds five of the sheet's views and the view model that a subclass installs through
 * setViewModel. getViewModel reads back the public mViewModel field. The static inflate methods
 * create the binding from R.layout.bottom_sheet_live_group_viewing_all_user.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.feature.dialog.LiveGroupViewingAllUserBottomSheetViewModel;
import com.braterio.smash.R;

/**
 * Base for this bottom sheet binding. Arguments must follow this order. viewerCountText and both
 * guidelines are accepted but not stored. Only button, layout, label, progressBar and recyclerView
 * become fields.
 */
public abstract class BottomSheetLiveGroupViewingAllUserBinding extends ViewDataBinding {

    /**
     * Public and writable from anywhere. It is null until something assigns it, and getViewModel
     * returns it unchanged.
     */
    public LiveGroupViewingAllUserBottomSheetViewModel mViewModel;
    public final Button button;
    public final ConstraintLayout layout;
    public final TextView label;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * label and viewerCountText share the TextView type, and the two guidelines share a type too,
     * so a swapped argument compiles without complaint.
     */
    public BottomSheetLiveGroupViewingAllUserBinding(Object bindingComponent, View root, int localFieldCount
    , Button button
    , ConstraintLayout layout
    , TextView label
    , TextView viewerCountText
    , Guideline buttonEndGuideline
    , Guideline buttonTopGuideline
    , ContentLoadingProgressBar progressBar
    , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layout = layout;
        this.label = label;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


    /**
     * Abstract, so the concrete binding decides how the view model reaches mViewModel and the
     * views.
     */
    public abstract void setViewModel(LiveGroupViewingAllUserBottomSheetViewModel ViewModel);

    @NonNull
    public static BottomSheetLiveGroupViewingAllUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLiveGroupViewingAllUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the XML file to inflate. The returned object is a concrete
        // subclass of this type.
        return ViewDataBinding.<BottomSheetLiveGroupViewingAllUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_group_viewing_all_user, root, attachToRoot, component);
    }

    public LiveGroupViewingAllUserBottomSheetViewModel getViewModel() {
        return mViewModel;
    }
}
