/*
 * Abstract data-binding base for the share dialog. The constructor stores the close button, share
 * list, empty text and loading indicator, with the share list reachable as both recyclerView and
 * shareListView. The title goes through the abstract setTitle, and there is also a public nullable
 * title field. This class does not tie the field to setTitle. Either inflate overload returns the
 * binding for R.layout.dialog_share.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.ShareRecyclerView;

/**
 * Base binding for the share dialog layout. The progress bar passed in is not stored.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ShareRecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * Public and mutable, so callers may read or write it directly. Null is an allowed value.
     */
    @Nullable
    public String title;

    /**
     * The loading argument becomes progressBar. All four views are kept.
     */
    public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button closeButton, ContentLoadingProgressBar loading, ShareRecyclerView recyclerView,
            TextView emptyText) {
        // localFieldCount sizes the observer slots and must be passed first.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = loading;
        // shareListView and recyclerView refer to the same ShareRecyclerView, so changes through
        // either name affect one view.
        this.shareListView = recyclerView;
    }

    /**
     * Null is accepted, so a caller can clear the title.
     */
    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog layout. root is the parent only when attachToRoot is true and root
        // is non-null.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    /**
     * The loading indicator and the share list under the names the dialog's observer reads.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Same object as recyclerView.
     */
    @NonNull
    public final ShareRecyclerView shareListView;
}
