/*
 * Displays a list of licenses: onViewCreated binds the view model, gives the list an adapter, and
 * routes uiState through an observer into that adapter. It then triggers the load. The layout
 * binding and view model factory are imported under local aliases. The factories receive this
 * fragment to reach the Dagger providers injected on attach.
 */
package com.braterio.smash.feature.settings.copyright_license

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.braterio.smash.R
import app.databinding.FragmentCopyrightLicenseBinding as FragmentCalviLiaBinding
import app.common2.ErrorViewModel
import app.calvilia.ui.CalviLiaFactory as CalviLiaViewModelFactory
import app.calvilia.ui.CalviLiaObserver
import app.calvilia.ui.CalviLiaViewModel
import app.calvilia.ui.LicenseListAdapter
import app.calvilia.ui.SystemNotificationFactory
import app.calvilia.ui.fetchLicenses
import com.braterio.smash.feature.common.autoCleared
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class CalviLiaFragment : DaggerFragment(R.layout.fragment_copyright_license) {
    companion object {
        /**
         * The fragment's delegated properties, as the Java observer reads them; none is listed.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = emptyArray()
    }

    private val binding by autoCleared<FragmentCalviLiaBinding>()
    val calviLiaViewModel: CalviLiaViewModel by viewModels { CalviLiaViewModelFactory(this) }
    @Inject
    lateinit var calviLiaViewModelProvider: Provider<CalviLiaViewModel>
    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    // The providers under the names the view model factories read.
    val calviLiaViewModelFactory: Provider<CalviLiaViewModel> get() = calviLiaViewModelProvider
    val systemNotificationViewModelFactory: Provider<ErrorViewModel> get() = systemNotificationViewModelProvider

    /**
     * The Lazy is scoped to the activity and stays uncreated until its value is read. Because it
     * is a field, Java code can read it directly.
     */
    @JvmField val systemNotificationViewModel: Lazy<ErrorViewModel> = activityViewModels { SystemNotificationFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = calviLiaViewModel
        val licenseListAdapter = LicenseListAdapter()
        binding.recyclerView.adapter = licenseListAdapter
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and does not outlive the adapter it updates.
        calviLiaViewModel.uiState.observe(
            viewLifecycleOwner, CalviLiaObserver(licenseListAdapter, this))
        // fetchLicenses is an imported extension function, not a member. It runs after the
        // observer is registered, so the loaded state reaches the list.
        calviLiaViewModel.fetchLicenses()
    }
}
