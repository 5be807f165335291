/*
 * Launches the repository licence fetch in viewModelScope and stores its result in licensesResult,
 * which drives uiState.
 */
package app.calvilia.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun CalviLiaViewModel.fetchLicenses() {
    viewModelScope.launch {
        val result = repository.fetchLicenses()
        licensesResult.value = result
    }
}
