package app.settings.accountlink

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.content.model.AccountLink
import app.content.model.ErrorResult
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import k.o.a
import k.r.g0
import k.r.i0
import k.r.t0
import kotlinx.coroutines.launch

class AccountLinkViewModel(private val repository: JaltaTraRepository) : t0() {

    data class UiModel(
        val isLoading: Boolean,
        val error: ErrorResult?,
        val accountLinks: List<AccountLink>
    ) {
        companion object {
            val EMPTY = UiModel(false, null, emptyList())
        }
    }

    private val accountLinksResult = i0<Resource<List<AccountLink>>>()

    val uiState: LiveData<UiModel> = g0<UiModel>().apply {
        // Seeding with EMPTY keeps d() non-null, so the first result always produces a model.
        l(UiModel.EMPTY)

        // Rebuild the model once both the current model and the result are present
        m(accountLinksResult) {
            d()?.let { v ->
                accountLinksResult.d()?.let { result ->
                    l(UiModel(
                        result is Resource.Idle,
                        result.error,
                        (result as? Resource.Success)?.value?.filter { it.isConnect } ?: v.accountLinks
                    ))
                }
            }
        }
    }.let { a.b(it) }

    fun fetchLoginAccounts() {
        viewModelScope.launch {
            // Each call starts its own fetch, so the last one to finish sets the result.
            accountLinksResult.l(repository.fetchPickMessages())
        }
    }
}
