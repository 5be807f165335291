/*
 * Holds the account-link screen state: fetchLoginAccounts launches a repository call in
 * viewModelScope and stores the returned Resource in accountLinksResult. The mediator rebuilds a
 * UiModel from each new result and exposes it as uiState. distinctUntilChanged drops models equal
 * to the previous one.
 */
package app.settings.accountlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.AccountLink
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch

class AccountLinkViewModel(private val repository: JaltaTraRepository) : ViewModel() {

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val accountLinks: List<AccountLink>
    ) {
        companion object {
            val EMPTY = UiModel(false, null, emptyList())
        }
    }

    private val accountLinksResult = MutableLiveData<Resource<List<AccountLink>>>()

    @JvmField
    val uiState: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        // Seeding with EMPTY keeps value non-null, so the first result always produces a model.
        value = UiModel.EMPTY

        // Rebuild the model once both the current model and the result are present
        addSource(accountLinksResult) {
            // For example, an Idle result gives isLoading true and keeps the previous
            // accountLinks. A Success holding three links, one with isConnect true, yields a
            // one-element list. Any non-Success result, or a Success with a null value, keeps the
            // old list.
            value?.let { v ->
                accountLinksResult.value?.let { result ->
                    setValue(UiModel(
                        result is Resource.Idle,
                        result.error,
                        (result as? Resource.Success)?.value?.filter { it.isConnect } ?: v.accountLinks
                    ))
                }
            }
        }
    }.distinctUntilChanged()

    fun fetchLoginAccounts() {
        viewModelScope.launch {
            accountLinksResult.value = repository.fetchPickMessages()
        }
    }
}
