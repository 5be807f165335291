/*
 * Shows a notification settings screen built from an XML preference resource and keeps it in step
 * with the system notification state. Each time the screen resumes, a shared-preference change
 * listener is registered, and it is removed again on pause. The same resume step shows a
 * device-notification-off preference only while the system reports notifications as disabled. Once
 * the view exists, the fragment-scoped view model's uiModel is observed with a state observer that
 * receives this fragment, and the notification info is requested. The view models are built by
 * factories that call the injected lateinit providers, so injection must finish before either view
 * model is first read.
 */
package com.braterio.smash.feature.settings.notification

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import com.braterio.smash.R
import app.common2.ErrorViewModel
import app.feature.dialog.InjectablePreferenceFragment
import app.notification.settings.listeners.NotificationPreferenceChangeListener
import app.notification.settings.listeners.NotificationStateObserver
import app.notification.settings.listeners.NotificationViewModel
import javax.inject.Inject
import javax.inject.Provider

class NotificationFragment : InjectablePreferenceFragment() {
    companion object {
        const val DEFAULT_ID = 0
    }

    @field:Inject
    lateinit var settingsViewModelProvider: Provider<ErrorViewModel>
    /**
     * Scoped to the activity, so fragments of the same activity share one instance. The factory
     * runs only when that scope has no instance yet.
     */
    private val settingsViewModel: ErrorViewModel by activityViewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                settingsViewModelProvider.get() as T
        }
    }

    @field:Inject
    lateinit var notificationViewModelProvider: Provider<NotificationViewModel>
    /**
     * Scoped to this fragment, so the instance survives configuration changes but not the
     * fragment's removal.
     */
    private val notificationViewModel: NotificationViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                notificationViewModelProvider.get() as T
        }
    }
    /**
     * Created once with the fragment, so the same instance is passed to both register and
     * unregister.
     */
    private val preferenceChangeListener = NotificationPreferenceChangeListener(this)

    // The providers under the names the view model factories read.
    val notificationViewModelFactory: Provider<NotificationViewModel> get() = notificationViewModelProvider
    val systemNotificationViewModelFactory: Provider<ErrorViewModel> get() = settingsViewModelProvider

    /**
     * The activity-scoped view model that shows errors and messages.
     */
    val systemNotificationViewModel: ErrorViewModel get() = settingsViewModel

    fun getViewModel(): NotificationViewModel = notificationViewModel

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preference, rootKey)
    }

    override fun onPause() {
        // The !! throws if the preference manager has no SharedPreferences.
        preferenceManager.sharedPreferences!!
            .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!
            .registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        // update device notification status
        val systemNotification = findPreference<Preference>(
            resources.getString(R.string.device_notification_off_key)
        )
        if (systemNotification != null) {
            // With no context, notifications count as enabled, so the warning stays hidden.
            val notificationEnabled = context?.let {
                NotificationManagerCompat.from(it).areNotificationsEnabled()
            } ?: true
            // For example, if areNotificationsEnabled returns false, the preference is made
            // visible.
            systemNotification.isVisible = !notificationEnabled
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        notificationViewModel.uiModel.observe(viewLifecycleOwner, NotificationStateObserver(this))
        notificationViewModel.fetchNotificationInfo()
    }
}
