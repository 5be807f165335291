/*
 * Builds the notification settings screen state. Two sources feed it: notificationResult, written
 * by FetchNotificationCoroutine, and updateResult, written by UpdateNotificationCoroutine. A
 * MediatorLiveData, seeded with UiModel.initial, merges them into one UiModel. Each source change
 * runs a MergingObserver that rebuilds the model from both current values. distinctUntilChanged
 * stops equal data-class models from reaching observers twice.
 */
package app.notification.settings.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.NotificationSettings
import app.content.model.Resource
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.firstError
import com.braterio.smash.pref.SettingsPref
import kotlinx.coroutines.launch

class NotificationViewModel(val accountRepository: JaltaTraRepository) : ViewModel() {
    /**
     * This has no initial value, so MergingObserver returns early and uiModel keeps
     * UiModel.initial until a fetch stores something here.
     */
    val notificationResult = MutableLiveData<Resource<NotificationSettings>>()
    /**
     * Starts as Loading so the merge never waits on it; Loading here does not set isLoading, which
     * follows notificationResult only.
     */
    @JvmField
    val updateResult = MutableLiveData<Resource<Unit>>(Resource.Loading)
    val uiModel: LiveData<UiModel>

    /**
     * Fetches the settings stored on the server; the result arrives through uiModel.
     */
    fun fetchNotificationInfo() {
        // Runs on viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch { FetchNotificationCoroutine(this@NotificationViewModel).invoke() }
    }

    data class UiModel(
        val isLoading: Boolean,
        @JvmField
        val isSuccessfulLoad: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val notification: NotificationSettings
    ) {
        companion object {
            /**
             * Read from SettingsPref once, when the companion object is first used, so later
             * preference changes do not alter this value.
             */
            val initial = UiModel(
                isLoading = false,
                isSuccessfulLoad = false,
                error = null,
                notification = NotificationSettings(
                    SettingsPref.instance.liveStartPushNotification,
                    SettingsPref.instance.liveGroupViewingJoinNotification,
                    SettingsPref.instance.announcementsPushNotification
                )
            )
        }
    }

    init {
        // Must stay below the two property initializers, since Kotlin runs initializers and init
        // blocks in source order and the observers read those fields.
        uiModel = MediatorLiveData<UiModel>()
            .apply {
                // Seeded before the sources are added, because MergingObserver returns early while
                // the mediator holds no value.
                value = UiModel.initial
                listOf(notificationResult, updateResult).forEach { source ->
                    addSource(
                        source,
                        MergingObserver(
                            this,
                            notificationResult,
                            updateResult
                        )
                    )
                }
            }
            .distinctUntilChanged()
    }

    // Rebuilds the UI model once the mediator and both sources hold a value.
    private class MergingObserver(
        private val mediator: MediatorLiveData<UiModel>,
        private val notification: LiveData<Resource<NotificationSettings>>,
        private val update: LiveData<Resource<Unit>>
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            val currentState = mediator.value ?: return
            val notificationResource = notification.value ?: return
            val updateResource = update.value ?: return

            // Example: with notificationResult at Success(s) and updateResult at Loading, the
            // model has isLoading false and notification s; a later Error for notificationResult
            // keeps s as notification.
            mediator.value = UiModel(
                isLoading = notificationResource is Resource.Loading,
                isSuccessfulLoad = notificationResource.isSuccessOrLoading,
                error = listOf(notificationResource, updateResource).firstError,
                notification = if (notificationResource is Resource.Success) {
                    notificationResource.value
                } else {
                    currentState.notification
                }
            )
        }
    }
}
