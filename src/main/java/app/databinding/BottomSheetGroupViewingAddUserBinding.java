/*
 * Declares the abstract data binding base for the group viewing add-user sheet. It holds the close
 * button, the progress bar and the share list, plus a view model slot that a subclass fills
 * through setViewModel. Callers build it through the inflate methods, which inflate
 * R.layout.bottom_sheet_group_viewing_add_user with either the default or a given binding
 * component.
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

import app.feature.dialog.GroupViewingAddUserBottomSheetViewModel;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;
import com.braterio.smash.R;

public abstract class BottomSheetGroupViewingAddUserBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Both TextViews are accepted but not kept. recyclerView is stored twice, so recyclerView and
     * recyclerViewShare always refer to the same list instance.
     */
    public BottomSheetGroupViewingAddUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, TextView descriptionView, TextView titleView, ContentLoadingProgressBar progressBar, ShareRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewShare = recyclerView;
    }

    public final Button closeButton;
    public final ContentLoadingProgressBar progressBar;
    public final ShareRecyclerView recyclerView;
    /**
     * Public and not final, so any caller can replace it. It stays null until something assigns
     * it.
     */
    public GroupViewingAddUserBottomSheetViewModel viewModel;

    public abstract void setViewModel(GroupViewingAddUserBottomSheetViewModel groupViewingAddUserBottomSheetViewModel);

    @NonNull
    public static BottomSheetGroupViewingAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component argument, the default component is used; it is null unless one was
        // registered with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetGroupViewingAddUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.<BottomSheetGroupViewingAddUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_group_viewing_add_user, root, attachToRoot, component);
    }

    /**
     * The share list under the name the sheet's observer reads.
     */
    public final ShareRecyclerView recyclerViewShare;
}
