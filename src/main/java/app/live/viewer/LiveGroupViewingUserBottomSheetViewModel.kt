/*
 * Turns two repository results into one screen state for the group-viewing member sheet, and one
 * leave result into a leave state. The fetch and leave extensions write Resource values into
 * combinedSources and leaveSource. Each MediatorLiveData below rebuilds its model from the latest
 * value and, through distinctUntilChanged, passes it on only when it differs from the last one by
 * data-class equality. Both start at their EMPTY models, so observers get a state before any
 * request finishes.
 */
package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.GroupViewingUserWithPaging
import app.content.model.Resource
import app.data.repository.GroupViewingRepository
import app.ui.callbacks.firstError
import com.braterio.smash.model.GroupViewingUser

class GroupViewingViewModel(
    val liveId: Long,
    val liveGroupViewingRepository: GroupViewingRepository
) : ViewModel() {

    /**
     * First is the viewer page, second the online users; the second is null when the viewer
     * request failed and the users request was never made.
     */
    val combinedSources = MutableLiveData<Pair<Resource<GroupViewingUserWithPaging>, Resource<List<GroupViewingUser>>?>>()

    @JvmField
    val uiModel: LiveData<UiModel> = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        addSource(combinedSources) {
            val model = value ?: return@addSource
            val (viewerSource, usersSource) = combinedSources.value ?: return@addSource
            // A null second slot is not Idle, so a failed viewer request ends loading at once.
            val isLoading = viewerSource is Resource.Idle || usersSource is Resource.Idle
            val error = firstError(listOf(viewerSource, usersSource))
            // Keep the previous users until a new list arrives
            val users = if (usersSource is Resource.Success) usersSource.value else model.onlineUsers
            val me = users.firstOrNull(GroupViewingUser::isCurrentUser)
            // filterNot drops every current-user entry, so if several are flagged only the one
            // found by firstOrNull survives; e.g. [A, me, B] becomes [me, A, B].
            val others = users.filterNot(GroupViewingUser::isCurrentUser)
            // Current user first, then everyone else
            val onlineUsers = mutableListOf<GroupViewingUser>().apply {
                if (me != null) add(me)
                addAll(others)
            }.take(100)
            // Counts as alone unless the viewer page succeeded and holds exactly one user who is
            // the current user; a loading or failed page also yields true.
            val isAlone = if (viewerSource is Resource.Success) {
                viewerSource.value.users.size == 1 && viewerSource.value.users.first().isCurrentUser
            } else {
                true
            }
            value = UiModel(isLoading, error, onlineUsers, isAlone)
        }
    }.distinctUntilChanged()

    data class UiModel(
        @JvmField
        val isLoading: Boolean,
        val error: ErrorResult?,
        val onlineUsers: List<GroupViewingUser>,
        @JvmField
        val isAlone: Boolean
    ) {
        /**
         * The online users, under the name the member list reads.
         */
        @JvmField
        val users = onlineUsers

        companion object {
            val EMPTY = UiModel(false, null, emptyList(), true)
        }
    }

    @JvmField
    val leaveSource = MutableLiveData<Resource<Unit?>>(Resource.Success(null))

    val leaveModel: LiveData<LeaveModel> = MediatorLiveData<LeaveModel>().apply {
        value = LeaveModel.EMPTY
        addSource(leaveSource) {
            if (value == null) return@addSource
            val source = leaveSource.value ?: return@addSource
            val isLeaving = source is Resource.Idle
            // Success(null) is the starting value of leaveSource, so it maps to null rather than
            // true; an Idle or failed result maps to false.
            val isSuccessful = if (source is Resource.Success) {
                if (source.value != null) {
                    true
                } else {
                    null
                }
            } else {
                false
            }
            val error = source.error
            value = LeaveModel(isLeaving, isSuccessful, error)
        }
    }.distinctUntilChanged()

    data class LeaveModel(
        val isLeaving: Boolean,
        val isSuccessful: Boolean?,
        val error: ErrorResult?
    ) {
        /**
         * Whether the user left the group viewing.
         */
        @JvmField
        val left = isSuccessful

        companion object {
            val EMPTY = LeaveModel(false, null, null)
        }
    }

    interface Factory : GroupViewingViewModelFactory

    interface GroupViewingViewModelFactory {

        fun create(liveId: Long): LiveGroupViewingUserBottomSheetViewModel
    }
}

/**
 * The member sheet's view model under the name its extensions use.
 */
typealias LiveGroupViewingUserBottomSheetViewModel = GroupViewingViewModel
