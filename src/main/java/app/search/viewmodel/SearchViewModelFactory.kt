/*
 * Builds the search view model by taking it from the fragment's searchViewModelFactory, whatever
 * class is asked for, and casts the result to that class without a check.
 */
package app.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.search.SearchFragment

class SearchViewModelFactory(
    private val fragment: SearchFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.searchViewModelFactory.get() as T
    }
}
