package com.braterio.smash.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the search screen's list view model from the fragment's injected provider. modelClass is
 * ignored, so this factory must only be asked for that type.
 */
class ListViewModelFactory(
    private val fragment: SearchFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.listViewModelProvider.get() as T
    }
}
