package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.feature.dialog.GroupViewingAddUserBottomSheetViewModel;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public abstract class BottomSheetGroupViewingAddUserBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public BottomSheetGroupViewingAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, TextView descriptionView, TextView titleView, ContentLoadingProgressBar progressBar, ShareRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public final Button closeButton;
    public final ContentLoadingProgressBar progressBar;
    public final ShareRecyclerView recyclerView;
    public GroupViewingAddUserBottomSheetViewModel viewModel;

    public abstract void setViewModel(GroupViewingAddUserBottomSheetViewModel groupViewingAddUserBottomSheetViewModel);
}
