package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.live.viewer.LivePickSelectBottomSheetViewModel;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;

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
    public LivePickSelectBottomSheetViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public BottomSheetLivePickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group group, Barrier barrier, Button button, ConstraintLayout rootLayout,
        TextView emptyDescription, TextView emptyTitle, Guideline guidelineEnd,
        ContentLoadingProgressBar progressBar, TextView pickShareTitleText,
        ContentRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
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

}
