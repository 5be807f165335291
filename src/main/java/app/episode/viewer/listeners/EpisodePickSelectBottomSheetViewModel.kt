/*
 * Loads an episode's picks and turns each load result into one UiModel for the pick selection
 * sheet. fetchPicks sets picksResult to Idle, then a coroutine fills it with the repository's
 * answer, and ResultErrorHandler reports failures into the same picksResult. A mediator observer
 * rebuilds the UiModel on every change of picksResult. uiState then passes the new model on only
 * when it differs from the last one.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.content.model.ErrorResult
import app.content.model.JaltaTraContent
import app.content.model.PickWithPaging
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.BindingAdapters
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import kotlinx.coroutines.launch

class EpisodePickSelectBottomSheetViewModel(
    val episodeId: Long,
    val accountRepository: JaltaTraRepository
) : ViewModel() {


    // エポのPick取得結果
    val picksResult = MutableLiveData<Resource<PickWithPaging>>()

    // 外部に公開するUiモデル
    @JvmField
    val uiState: LiveData<UiModel>

    // ソースの変更を受けてUiモデルを更新するObserver
    private class PicksMediator<T>(
        private val mediator: MediatorLiveData<UiModel>,
        private val picksResult: LiveData<Resource<PickWithPaging>>
    ) : Observer<T> {

        override fun onChanged(t: T) {
            // 現在のUiState
            val currentState = mediator.value
            // 現在のコンテンツ
            val currentResult = picksResult.value

            // The mediator starts at EMPTY, so this mainly skips the case where picksResult holds
            // no value yet.
            if (currentState == null || currentResult == null) {
                return
            }

            // Loading
            val loading = currentResult is Resource.Idle
            // エラー
            val err = currentResult.errorOrNull()
            // Pickコンテンツ
            val newPicks = if (currentResult is Resource.Success) {
                BindingAdapters.toPickContents(currentResult.value.picks)
            } else {
                // On Idle or an error, the picks shown before are kept, so a reload or a failure
                // does not clear the list.
                currentState.pickContents
            }

            mediator.value = UiModel(loading, err,  newPicks)

        }
    }



    init {
        // 公開用のLiveDataに公開用のモデルを登録した状態に変換
        val mediator = MediatorLiveData<UiModel>()
        mediator.value = UiModel.EMPTY
        listOf(picksResult).forEach { source ->
            mediator.addSource(source, PicksMediator(mediator, picksResult))
        }
        // UiModel is a data class, so equal states compare by value and identical updates do not
        // reach observers.
        uiState = mediator.distinctUntilChanged()
    }


    /**
     * Loads the user's picks of this episode; uiState shows them.
     */
    fun fetchPicks() {
        // Idle is set first so that uiState shows loading before the request returns.
        picksResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(picksResult)) {
            fetchPicksCoroutine(this@EpisodePickSelectBottomSheetViewModel)
        }
    }

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val pickContents: List<JaltaTraContent>
    ) {
        companion object {

            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                pickContents = listOf()
            )
        }
    }

    interface Factory {
        fun create(episodeId: Long): EpisodePickSelectBottomSheetViewModel
    }
}
