/*
 * Fills a list of login accounts: onViewCreated binds the view model to the layout and attaches an
 * adapter. It then routes the view model's uiState through an observer into that adapter, and asks
 * the view model to fetch. Both view models come from factories given this fragment, which reach
 * the Dagger providers DaggerFragment injects on attach, before onViewCreated first reads them.
 */
package com.braterio.smash.feature.settings.account_link

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.braterio.smash.R
import app.databinding.FragmentAccountLinkBinding
import app.common2.ErrorViewModel
import app.settings.accountlink.AccountLinkAdapter
import app.settings.accountlink.AccountLinkObserver
import app.settings.accountlink.AccountLinkViewModel
import app.settings.accountlink.AccountLinkViewModelFactory
import app.settings.accountlink.SystemNotificationViewModelFactory
import com.braterio.smash.feature.common.autoCleared
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class AccountLinkFragment : DaggerFragment(R.layout.fragment_account_link) {
    companion object {
        /**
         * The fragment's delegated properties, as the Java observer reads them; none is listed.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = emptyArray()
    }

    private val binding by autoCleared<FragmentAccountLinkBinding>()
    /**
     * The view model is created lazily on first access and kept in the fragment's ViewModelStore,
     * so the same instance and its state survive configuration changes.
     */
    val accountLinkViewModel: AccountLinkViewModel by viewModels { AccountLinkViewModelFactory(this) }
    @Inject
    lateinit var accountLinkViewModelProvider: Provider<AccountLinkViewModel>
    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    // The providers under the names the view model factories read.
    val accountLinkViewModelFactory: Provider<AccountLinkViewModel> get() = accountLinkViewModelProvider
    val systemNotificationViewModelFactory: Provider<ErrorViewModel> get() = systemNotificationViewModelProvider

    @JvmField val systemNotificationViewModel: Lazy<ErrorViewModel> = activityViewModels { SystemNotificationViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = accountLinkViewModel
        val accountLinkAdapter = AccountLinkAdapter()
        binding.recyclerView.adapter = accountLinkAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a new one tied to its new adapter. Registering before the fetch
        // means the fetched state is delivered to the adapter.
        accountLinkViewModel.uiState.observe(
            viewLifecycleOwner, AccountLinkObserver(accountLinkAdapter, this)
        )
        accountLinkViewModel.fetchLoginAccounts()
    }
}
