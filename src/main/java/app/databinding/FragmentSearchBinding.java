/*
 * Keeps the touch layout, loading bar and content list of the search layout, and leaves binding
 * the SearchViewModel to a subclass through setListViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodel.SearchViewModel;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.feature.common.widget.TouchableConstraintLayout;

/**
 * Base binding for the search layout. The two empty-state texts passed in are not stored.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final TouchableConstraintLayout touchLayout;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final ContentRecyclerView contentList;
    /**
     * Nothing here assigns it, so it holds null until a subclass or caller sets it.
     */
    @Nullable
    public SearchViewModel listViewModel;

    /**
     * Views are positional. The two TextViews sit between touchLayout and loadingBar, so a
     * subclass must pass all five views in exactly this order.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TouchableConstraintLayout touchLayout, TextView emptyDescription, TextView emptyTitle,
            ContentLoadingProgressBar loadingBar, ContentRecyclerView contentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.touchLayout = touchLayout;
        this.loadingBar = loadingBar;
        this.contentList = contentList;
    }

    public abstract void setListViewModel(@Nullable SearchViewModel listViewModel);
}
