package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.feature.dialog.ShareDialogViewModel;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public abstract class BottomSheetShareBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public BottomSheetShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, ContentLoadingProgressBar progressBar, ShareRecyclerView recyclerView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
    }

    public final Button closeButton;
    public final ContentLoadingProgressBar progressBar;
    public final ShareRecyclerView recyclerView;
    public final TextView descriptionView;
    public ShareDialogViewModel mViewModel;
    public String mTitle;

    public abstract void setTitle(String str);

    public abstract void setViewModel(ShareDialogViewModel shareDialogViewModel);
}
