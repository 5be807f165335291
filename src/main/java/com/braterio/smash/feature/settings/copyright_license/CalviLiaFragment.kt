package com.braterio.smash.feature.settings.copyright_license

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.braterio.smash.R
import app.databinding.FragmentCopyrightLicenseBinding as FragmentCalviLiaBinding
import app.common2.ErrorViewModel
import com.braterio.smash.feature.common.autoCleared
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider

class CalviLiaFragment : DaggerFragment(R.layout.fragment_copyright_license) {

    private val binding by autoCleared<FragmentCalviLiaBinding>()
    val calviLiaViewModel: CalviLiaViewModel by viewModels { CalviLiaViewModelFactory(this) }
    @Inject
    lateinit var calviLiaViewModelProvider: Provider<CalviLiaViewModel>
    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    /**
     * Activity-scoped through its own factory, so the instance is shared across fragments in the
     * activity.
     */
    private val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = calviLiaViewModel
        val licenseListAdapter = LicenseListAdapter()
        binding.recyclerView.adapter = licenseListAdapter
        // Observed with the view lifecycle, so the adapter created for this view is not updated
        // after the view is gone.
        calviLiaViewModel.uiState.observe(
            viewLifecycleOwner, CalviLiaObserver(licenseListAdapter, this))
        // Requested again whenever the view is recreated, because the view model outlives the
        // view.
        calviLiaViewModel.fetchLicenses()
    }
}
