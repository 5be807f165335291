/*
 * Abstract data-binding base for the share bottom sheet. It holds the close button, progress bar,
 * description text and share list, and carries a title string and a ShareDialogViewModel for the
 * concrete binding to apply. The constructor points both recyclerView and shareListView at the
 * same list. getTitle and getViewModel return the public mTitle and mViewModel as they stand, so
 * they reflect setTitle, setViewModel or any direct write, and return null before either.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.feature.dialog.ShareDialogViewModel;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;
import com.braterio.smash.R;

public abstract class BottomSheetShareBinding extends ViewDataBinding {
    /**
     * Final and assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Views arrive positionally. closeButton and descriptionView have different types, so a
     * swapped order would fail to compile.
     */
    public BottomSheetShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, ContentLoadingProgressBar progressBar, ShareRecyclerView recyclerView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.descriptionView = descriptionView;
        // shareListView and recyclerView are one object, so an adapter or scroll position set
        // through either name is visible through the other.
        this.shareListView = recyclerView;
    }

    public final Button closeButton;
    public final ContentLoadingProgressBar progressBar;
    public final ShareRecyclerView recyclerView;
    public final TextView descriptionView;
    public ShareDialogViewModel mViewModel;
    /**
     * Public and mutable. getTitle returns it unchanged, including null when no title has been
     * stored.
     */
    public String mTitle;

    /**
     * The concrete binding decides how the string reaches the views.
     */
    public abstract void setTitle(String str);

    public abstract void setViewModel(ShareDialogViewModel shareDialogViewModel);

    @NonNull
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which may be null, and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.bottom_sheet_share and returns its binding. root is used as a parent
        // only when attachToRoot is true.
        return ViewDataBinding.<BottomSheetShareBinding>inflateInternal(inflater, R.layout.bottom_sheet_share, root, attachToRoot, component);
    }

    /**
     * The share list under the name the sheet's observer reads.
     */
    public final ShareRecyclerView shareListView;

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the field directly, so it can be null before a model is set.
     */
    public ShareDialogViewModel getViewModel() {
        return mViewModel;
    }
}
