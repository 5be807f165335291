/*
 * Base data binding for a screen with a progress bar and a list driven by an AccountLinkViewModel.
 * The subclass implements setViewModel, and getViewModel returns the field as it stands.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.accountlink.AccountLinkViewModel;

/**
 * Base for a loading list bound to AccountLinkViewModel. emptyView is accepted but not stored, so
 * this binding does not expose it.
 */
public abstract class FragmentAccountLinkBinding extends ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Public and not final, and this class never assigns it, so it stays null until setViewModel
     * or a direct write fills it.
     */
    public AccountLinkViewModel mViewModel;
    
    public FragmentAccountLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentLoadingProgressBar progressBar, TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * The implementation decides when views refresh from the model.
     */
    public abstract void setViewModel(AccountLinkViewModel ViewModel);

    public AccountLinkViewModel getViewModel() {
        return mViewModel;
    }

}
