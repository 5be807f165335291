/*
 * Backs a bottom sheet listing every user of a live group viewing, with paging and a leave action.
 * Each public method sets its result LiveData to Idle and launches a job that writes the
 * repository's Resource back, with a ResultErrorHandler built on that same LiveData. Two
 * MediatorLiveData fold those results into UiModel and LeaveModel. lastUserId and loadedMoreUsers
 * are shared paging state: the mediator moves the cursor, fetchMore archives the previous extra
 * page and the first-page fetch clears the archive.
 */
package app.feature.dialog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.common2.ResultErrorHandler
import kotlinx.coroutines.launch
import app.content.model.ErrorResult
import app.content.model.GroupViewingUserWithPaging
import app.content.model.Resource
import app.data.repository.GroupViewingRepository
import app.ui.callbacks.firstError
import com.braterio.smash.model.GroupViewingUser
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class LiveGroupViewingAllUserBottomSheetViewModel @AssistedInject constructor(
    @Assisted val groupViewingId: Long,
    val liveGroupViewingRepository: GroupViewingRepository
) :
    ViewModel() {
    /**
     * The caller supplies groupViewingId and Dagger injects the repository.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            groupViewingId: Long
        ): LiveGroupViewingAllUserBottomSheetViewModel
    }

    // Paging cursor passed to the repository on the next fetch
    var lastUserId: Long = 0

    // Extra pages loaded before the latest one, in fetch order
    private val loadedMoreUsers = mutableListOf<GroupViewingUser>()

    val usersResult = MutableLiveData<Resource<GroupViewingUserWithPaging>>()
    /**
     * Starts as Success(null) so the mediator, which needs both sources to hold a value, can emit
     * as soon as the first page arrives.
     */
    val moreUsersResult = MutableLiveData<Resource<GroupViewingUserWithPaging?>>(Resource.Success(null))
    @JvmField val uiModel = MediatorLiveData<UiModel>()
        .apply {
            value = UiModel.EMPTY
            // One observer body serves both sources and reads both current values, so it does not
            // matter which one changed.
            listOf(usersResult, moreUsersResult).forEach { source ->
                addSource(source, Observer<Any?> {
                    val uiModel = this.value ?: return@Observer
                    // Nothing is emitted until the first fetch has set usersResult.
                    val usersResult = this@LiveGroupViewingAllUserBottomSheetViewModel.usersResult.value ?: return@Observer
                    val moreUsersResult = this@LiveGroupViewingAllUserBottomSheetViewModel.moreUsersResult.value ?: return@Observer

                    // The model is loading while either request is in flight; error comes from
                    // firstError over the two results, in that order.
                    val isLoading = usersResult is Resource.Idle || moreUsersResult is Resource.Idle
                    val error = listOf(usersResult, moreUsersResult).firstError()

                    // When the first page is not a Success, for example still loading or failed,
                    // the previously shown list is used as the base instead.
                    val users = (if (usersResult is Resource.Success) usersResult.value.users else uiModel.groupViewingUsers).toMutableList()
                        .apply {
                            addAll(loadedMoreUsers)
                            if (moreUsersResult is Resource.Success) {
                                // Earlier extra pages come from loadedMoreUsers; the latest one
                                // is appended after them.
                                addAll(moreUsersResult.value?.users ?: emptyList())
                            }
                        }

                    // Current user first, the others keep their order
                    val usersWithCurrentUserTop = mutableListOf<GroupViewingUser>()
                        .apply {
                            // Only the first user flagged isCurrentUser moves to the top, and
                            // filterNot drops every flagged user from the rest. Example: [A, B,
                            // Me, C] becomes [Me, A, B, C].
                            users.firstOrNull { it.isCurrentUser }?.let { add(it) }
                            addAll(
                                users.filterNot { it.isCurrentUser }
                            )
                        }

                    // The latest extra page's flag wins, then the first page's, then the previous
                    // UiModel's. A Success(null) extra page, meaning none has loaded yet, falls
                    // through to the first page.
                    val hasNext = (if (moreUsersResult is Resource.Success) moreUsersResult.value?.hasNext else null)
                        ?: if (usersResult is Resource.Success) usersResult.value.hasNext
                        else uiModel.hasNext

                    // The cursor is the last user of the merged list, taken before the current
                    // user is moved up, or 0 when the list is empty. It is only updated while
                    // uiModel is observed.
                    lastUserId = users.lastOrNull()?.groupViewingUserId ?: 0

                    value =
                        UiModel(isLoading, error, usersWithCurrentUserTop, hasNext)
                })
            }
        }
        .distinctUntilChanged()

    val leaveResult = MutableLiveData<Resource<Unit?>>(Resource.Success(null))
    val leaveModel = MediatorLiveData<LeaveModel>()
        .apply {
            value = LeaveModel.EMPTY
            listOf(leaveResult).forEach { source ->
                addSource(source, Observer<Any?> {
                    val leaveModel = this.value ?: return@Observer
                    val leaveResult = this@LiveGroupViewingAllUserBottomSheetViewModel.leaveResult.value ?: return@Observer

                    val isLeaving: Boolean = leaveResult is Resource.Idle
                    // Success with a value maps to true, Success(null) to null, and Idle or any
                    // error to false.
                    val isSuccessful = when (leaveResult) {
                        is Resource.Idle -> false
                        is Resource.Success -> if (leaveResult.value != null) true else null
                        else -> false
                    }
                    val error = leaveResult.getErrorIfExists()

                    value =
                        LeaveModel(isLeaving, isSuccessful, error)
                })
            }
        }
        .distinctUntilChanged()

    /**
     * Loads the first page of the group's users.
     */
    fun fetchLiveGroupViewingUsers(limit: Int) {
        // Archived extra pages are dropped so the list restarts from the new first page.
        loadedMoreUsers.clear()
        usersResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(usersResult)) {
            FetchGroupViewingUsersJob(this@LiveGroupViewingAllUserBottomSheetViewModel, limit).fetch()
        }
    }

    /**
     * Loads the next page, after lastUserId.
     */
    fun fetchMoreLiveGroupViewingUsers(limit: Int) {
        // The mediator only sees the latest extra page, so the last successful one is archived
        // before being replaced. Example: pages [C, D] then [E] leave loadedMoreUsers as [C, D]
        // and moreUsersResult as [E], and the list reads first page, C, D, E.
        val previousMore = moreUsersResult.value
        if (previousMore is Resource.Success) {
            previousMore.value?.users?.let { loadedMoreUsers.addAll(it) }
        }
        // Idle makes uiModel report isLoading; if this request fails, the next call finds no page
        // to archive.
        moreUsersResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(moreUsersResult)) {
            FetchGroupViewingUsersMoreJob(this@LiveGroupViewingAllUserBottomSheetViewModel, limit).fetch()
        }
    }

    /**
     * Leaves the group viewing; leaveModel reports the result.
     */
    fun leaveGroupViewing() {
        // Until the job writes back, leaveModel shows isLeaving true and isSuccessful false.
        leaveResult.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(leaveResult)) {
            LeaveGroupViewingJob(this@LiveGroupViewingAllUserBottomSheetViewModel).leave()
        }
    }

    /**
     * A data class, so distinctUntilChanged compares successive states by value and skips repeats.
     */
    data class UiModel(
        @JvmField val isLoading: Boolean,
        @JvmField val error: ErrorResult?,
        @JvmField val groupViewingUsers: List<GroupViewingUser>,
        val hasNext: Boolean
    ) {
        companion object {
            /**
             * Initial mediator value, so the first observer call finds a non-null previous model:
             * an empty list with no next page.
             */
            val EMPTY = UiModel(
                false,
                null,
                emptyList(),
                false
            )
        }
    }


    /**
     * isSuccessful has three states: null before any leave, true after a successful one, and false
     * while leaving or after an error.
     */
    data class LeaveModel(
        val isLeaving: Boolean,
        @JvmField val isSuccessful: Boolean?,
        @JvmField val error: ErrorResult?
    ) {
        companion object {
            val EMPTY = LeaveModel(
                false,
                null,
                null
            )
        }
    }
}
