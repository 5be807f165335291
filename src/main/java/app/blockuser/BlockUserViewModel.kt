/*
 * Keeps the blocked-user list state and the unblock state for a screen. The first-page result, the
 * next-page result and the excluded ids all feed one MediatorLiveData, and UiModelObserver
 * rebuilds a UiModel from all three whenever any of them changes. The unblock result feeds a
 * second mediator that produces UnblockModel. The public fetch methods launch coroutines in
 * viewModelScope that write those LiveData through extension functions. The paging cursor
 * lastUserId is written by the list observer, so a next-page fetch continues from the last user of
 * the merged list.
 */
package app.blockuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import app.content.model.BlockResult
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.UserSummaryWithPaging
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.firstError

import com.braterio.smash.model.UserSummary

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BlockUserViewModel(
    val accountRepository: JaltaTraRepository
) : ViewModel() {

    val fetchResult = MutableLiveData<Resource<UserSummaryWithPaging>>()
    /**
     * Starting as Success(null) means "no extra page" counts as loaded, not loading, and it keeps
     * the observer from stopping early on a null value.
     */
    val moreFetchResult = MutableLiveData<Resource<UserSummaryWithPaging?>>(Resource.Success(null))
    @JvmField
    val excludedUserIds = MutableLiveData<List<Long>>(ArrayList())

    // Id of the last loaded user, passed as the paging cursor on the next fetch
    var lastUserId: Long = 0

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val blockUsers: List<UserSummary>,
        val hasNext: Boolean
    ) {
        companion object {
            val EMPTY = UiModel(
                isLoading = false,
                error = null,
                blockUsers = listOf(),
                hasNext = false
            )
        }
    }

    class UiModelObserver<T>(
        private val mediator: MediatorLiveData<UiModel>,
        private val fetchResult: LiveData<Resource<UserSummaryWithPaging>>,
        private val moreFetchResult: LiveData<Resource<UserSummaryWithPaging?>>,
        private val excludedUserIds: LiveData<List<Long>>,
        private val viewModel: BlockUserViewModel
    ) : Observer<T> {

        override fun onChanged(o: T) {
            val currentModel = mediator.value
            val fetchResult = this.fetchResult.value
            val moreFetchResult = this.moreFetchResult.value
            val excludedUserIds = this.excludedUserIds.value

            // fetchResult has no initial value, so uiModel stays EMPTY until the first page
            // arrives.
            if (currentModel == null || fetchResult == null || moreFetchResult == null || excludedUserIds == null) return

            // Resource.Idle in either result marks the screen as loading.
            val isLoading = fetchResult is Resource.Idle || moreFetchResult is Resource.Idle
            val error = listOf(fetchResult, moreFetchResult).firstError()
            // For example, a first page [1,2] plus a next page [3] gives [1,2,3]. If the first
            // page is not a Success, the previously shown list is reused as the base.
            val blockUsers: MutableList<UserSummary> = if (fetchResult is Resource.Success) {
                fetchResult.value!!.users.toMutableList()
            } else {
                currentModel.blockUsers.toMutableList()
            }
            if (moreFetchResult is Resource.Success) blockUsers.addAll(moreFetchResult.value?.users ?: mutableListOf())
            val filteredBlockUsers = if (excludedUserIds.isNotEmpty()) {
                // With excluded ids [2], the list [1,2,3] becomes [1,3].
                blockUsers.filterNot { excludedUserIds.contains(it.userId) }
            } else {
                blockUsers
            }
            // The most recent page decides hasNext. If there is none, the first page decides, and
            // failing that the previous value is kept.
            val hasNext = if (moreFetchResult is Resource.Success && moreFetchResult.value != null) {
                moreFetchResult.value.hasNext
            } else {
                if (fetchResult is Resource.Success) {
                    fetchResult.value!!.hasNext
                } else {
                    currentModel.hasNext
                }
            }

            // The cursor comes from the unfiltered list, so [1,2,3] with 3 excluded still gives 3.
            // An empty list gives 0.
            viewModel.lastUserId = blockUsers.lastOrNull()?.userId ?: 0

            mediator.value = UiModel(isLoading, error, filteredBlockUsers, hasNext)
        }
    }

    @JvmField
    val uiModel: LiveData<UiModel> = MediatorLiveData<UiModel>().also { mediator ->
        mediator.value = UiModel.EMPTY

        // Each source gets its own observer, and every observer reads all three values, so any
        // single change recomputes the whole model.
        listOf(fetchResult, moreFetchResult, excludedUserIds).forEach {
            mediator.addSource(it, UiModelObserver(mediator, fetchResult, moreFetchResult, excludedUserIds, this))
        }
    }.distinctUntilChanged()

    /**
     * Starting as Success(null) gives a model that is not loading and has no outcome yet.
     */
    val unblockResult = MutableLiveData<Resource<BlockResult?>>(Resource.Success(null))

    data class UnblockModel(
        val isLoading: Boolean,
        @JvmField
        val isUnblockSuccessful: Boolean?,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val unblockUserId: Long?
    ) {
        companion object {
            val EMPTY = UnblockModel(
                isLoading = false,
                isUnblockSuccessful = false,
                error = null,
                unblockUserId = null
            )
        }
    }

    class UnblockModelObserver<T>(
        private val mediator: MediatorLiveData<UnblockModel>,
        private val unblockResult: LiveData<Resource<BlockResult?>>
    ) : Observer<T> {

        override fun onChanged(o: T) {
            val currentModel = mediator.value
            val unblockResult = this.unblockResult.value

            if (currentModel == null || unblockResult == null) return

            val isLoading = unblockResult is Resource.Idle
            val error = unblockResult.error
            // A success without a result leaves the outcome undecided (null)
            val isUnblockSuccessful = if (unblockResult is Resource.Success) {
                if (unblockResult.value != null) true else null
            } else {
                false
            }
            // The user id is only reported from a successful result.
            val unblockUserId = (unblockResult as? Resource.Success)?.value?.userId

            mediator.value = UnblockModel(isLoading, isUnblockSuccessful, error, unblockUserId)
        }
    }

    val unblockModel: LiveData<UnblockModel> = MediatorLiveData<UnblockModel>().also { mediator ->
        mediator.value = UnblockModel.EMPTY

        listOf(unblockResult).forEach {
            mediator.addSource(it, UnblockModelObserver(mediator, unblockResult))
        }
    }.distinctUntilChanged()

    /**
     * Loads the first page of blocked users.
     */
    fun fetchResultModel(userLimit: Int) {
        viewModelScope.launch { fetchBlockUsers(userLimit) }
    }

    /**
     * Loads the page after the last loaded user.
     */
    fun moreFetchResultModel(userLimit: Int) {
        // lastUserId is only refreshed while uiModel is observed, because the mediator only
        // listens to its sources while it is active.
        viewModelScope.launch { fetchBlockUsersMore(userLimit) }
    }

    /**
     * Unblocks the user; the outcome arrives through unblockModel.
     */
    fun unblockModelLike(userId: Long) {
        viewModelScope.launch { unblockUser(userId) }
    }
}
