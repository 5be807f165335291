/*
 * Holds paged pick results for one user and derives a UI state from them. fetchPicksMore marks
 * picksResult Idle and starts a coroutine whose response lands in picksResult. A MediatorLiveData
 * observer turns each value into a UiModel and also updates the paging fields lastPickId and
 * hasNext. The mediator sits behind distinctUntilChanged, so those fields only change while
 * uiState has an active observer.
 */
package app.feature.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.UserPickContent
import app.data.repository.AppRemoteDataSource
import app.data.repository.PickLimitRepository
import com.braterio.smash.model.PostedPick
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import kotlinx.coroutines.launch

/**
 *
 * ピック一覧を取得し、[UiModel]に変換します。
 */
class UserPickViewModel (
    val userId: Long,
    val myPageRepository: PickLimitRepository,
    val userRepository: AppRemoteDataSource,
) : ViewModel() {

    /**
     * The single input of uiState. fetchPicksMore sets it to Idle before each request, and the
     * suspending extension stores the response here.
     */
    val picksResult = MutableLiveData<Resource<UserPickContent>>()

    data class UiModel (
        @JvmField val isLoading: Boolean,
        @JvmField val error: ErrorResult?,
        @JvmField val picks: List<PostedPick>,
        val hasNext: Boolean,
    ) {
        companion object {
            /**
             * The state shown before any result arrives: not loading, no error, no picks and no
             * next page.
             */
            val EMPTY = UiModel(
                isLoading= false,
                error= null,
                picks= emptyList(),
                hasNext= false
            )
        }
    }

    @JvmField val uiState: LiveData<UiModel>

    // ページング時のレスポンスからの変数を保持
    var lastPickId = 0L
    /**
     * True only after a Success whose content reports hasNext. Any other Resource, including the
     * Idle set at the start of a request, resets it to false.
     */
    var hasNext = false

    init {

        // UiModel is a data class, so distinctUntilChanged drops a state equal to the previous
        // one, such as a repeated Idle.
        uiState = MediatorLiveData<UiModel>()
            // データの状態をUIに適した形で返却
            .apply {
                value = UiModel.EMPTY

                val sources = listOf(picksResult)

                sources.forEach { source ->
                    addSource(source, object : Observer<Any> {
                        override fun onChanged(changed: Any) {
                            val currentStats = this@apply.value
                            val result = source.value

                            // A null result leaves the state and the paging fields unchanged.
                            if (currentStats != null && result != null) {

                                // Idle marks a request in flight, so isLoading is true for Idle
                                // and false for every other Resource.
                                val isLoading = (result is Resource.Idle)
                                val error = result.getErrorIfExists()

                                // 成功時のみ取得したピック一覧を使用
                                val picks = if (result is Resource.Success) result.value.picks else emptyList()
                                // lastPickId becomes the id of the first pick in the page, or 0L
                                // when the page is empty. For a page with ids 90 and 80 it becomes
                                // 90, and the next request passes 90.
                                if(result is Resource.Success) lastPickId = result.value.picks.firstOrNull()?.id ?: 0L
                                // 次ページの有無をセット
                                hasNext = if (result is Resource.Success) result.value.hasNext else false

                                // Each result replaces picks rather than adding to them, so Idle
                                // and failures both show an empty list.
                                this@apply.value = UiModel(
                                    isLoading = isLoading,
                                    error = error,
                                    picks = picks,
                                    hasNext = hasNext
                                )
                            }
                        }
                    })
                }
            }
            .distinctUntilChanged()

        }

    /**
     * Loads the page after lastPickId into picksResult; UserPickFragment appends it to the shared
     * list.
     */
    fun fetchPicksMore() {
        // Setting Idle first shows loading at once and keeps hasNext false until the response
        // arrives, while the observer is active.
        picksResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(picksResult)) {
            // With an Int argument, this call resolves to the suspending extension rather than to
            // this member.
            fetchPicksMore(PAGE_SIZE)
        }
    }

    companion object {
        /**
         * Picks fetched per page.
         */
        const val PAGE_SIZE = 50
    }

    /**
     * Creates the view model for one userId. UserPickViewModelFactory calls it with the navigation
     * argument.
     */
    interface Factory {
        fun create(userId: Long): UserPickViewModel
    }
}
