/*
 * Pushes each account-link state into the adapter and reports any error through the fragment's
 * system notification view model.
 */
package app.settings.accountlink;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.settings.account_link.AccountLinkFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.reflect.KProperty;

public final class AccountLinkObserver implements Observer {
    public final AccountLinkAdapter $adapter;
    public final AccountLinkFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ListAdapter adapter = this.$adapter;
        AccountLinkFragment accountLinkFragment = this.$fragment;
        AccountLinkViewModel.UiModel uiModel = (AccountLinkViewModel.UiModel) obj;
        KProperty<Object>[] delegatedProperties = AccountLinkFragment.bindingProperties;
        // Links are submitted even when an error is present, so the rows reflect the latest list
        // in either case.
        adapter.submitList(uiModel.accountLinks);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            // The notification view model is obtained from the fragment's holder only on error and
            // is cast to ErrorViewModel before posting.
            Object value = accountLinkFragment.systemNotificationViewModel.getValue();
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public AccountLinkObserver(AccountLinkAdapter accountLinkAdapter, AccountLinkFragment accountLinkFragment) {
        this.$adapter = accountLinkAdapter;
        this.$fragment = accountLinkFragment;
    }
}
