/*
 * Turns the logout resource held in logoutResultLiveData into a ResultModel stream:
 * LogoutStateObserver watches that source, merges each new resource with the mediator's previous
 * ResultModel, and state exposes the mediator through distinctUntilChanged. The mediator is seeded
 * with ResultModel.DEFAULT before the source is added, so the observer always finds a previous
 * state to merge with.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.data.repository.AuthRepository
import app.content.model.ErrorResult
import app.content.model.LogoutResult
import app.content.model.Resource

class LogoutStateObserver(
    private val mediator: MediatorLiveData<AuthenticationViewModel.ResultModel>,
    private val logoutResultLiveData: LiveData<Resource<LogoutResult?>>) : Observer<Any?> {

    /**
     * Ignores its argument and reads both values directly; on a non-Success resource the last
     * logout result is kept, while the error is always replaced by whatever getErrorIfExists
     * returns.
     */
    override fun onChanged(ignore: Any?) {
        val oldState = mediator.value
        val resource = logoutResultLiveData.value
        if (oldState != null && resource != null) {
            mediator.value = AuthenticationViewModel.ResultModel(
                if (resource is Resource.Success) {
                    resource.value
                } else {
                    oldState.logoutResult
                },
                resource.getErrorIfExists()
            )
        }
    }
}

/**
 *  ViewModel for Authentication
 */
class AuthenticationViewModel(val authRepository: AuthRepository) : ViewModel() {

    data class ResultModel(
        @JvmField
        val logoutResult: LogoutResult?,
        @JvmField
        val error: ErrorResult?) {
        companion object {
            val DEFAULT = ResultModel(
                logoutResult = null,
                error = null)
        }
    }

    val logoutResultLiveData =
        MutableLiveData<Resource<LogoutResult?>>(Resource.Success(null))

    val state: LiveData<ResultModel>

    init {
        val mediatorLiveData = MediatorLiveData<ResultModel>().apply {
            value = ResultModel.DEFAULT
            listOf(logoutResultLiveData).forEach {
                addSource(it, LogoutStateObserver(this, logoutResultLiveData))
            }
        }
        // Data class equality compares both fields, so an update with the same result and error is
        // not emitted again.
        state = mediatorLiveData.distinctUntilChanged()
    }
}
