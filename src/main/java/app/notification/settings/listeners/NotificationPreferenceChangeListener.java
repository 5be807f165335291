/*
 * Runs on every shared preference change on the notification settings screen. When the changed key
 * is the announcements push key, it reads the setting from SettingsPref, logs it, and records it
 * as a Firebase Analytics user property. For every change, whatever the key, it resets the view
 * model's updateResult to Idle and launches the update notification coroutine in the view model's
 * scope.
 */
package app.notification.settings.listeners;

import android.content.SharedPreferences;

import app.settings.notice.AnnouncementSetting;
import app.content.model.Resource;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.notification.NotificationFragment;
import com.braterio.smash.pref.SettingsPref;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class NotificationPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final NotificationFragment fragment;

    public NotificationPreferenceChangeListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        // Intrinsics.areEqual accepts a null key, which never matches, so only the analytics step
        // is skipped.
        if (Intrinsics.areEqual(str, notificationFragment.getResources().getString(R.string.announcements_push_notification_key))) {
            // Example: turning the switch on makes getAnnouncementsPushNotification() true, so the
            // value of ANNOUNCEMENTS_ON is logged and sent.
            AnnouncementSetting setting = SettingsPref.instance.getAnnouncementsPushNotification() ? AnnouncementSetting.ANNOUNCEMENTS_ON : AnnouncementSetting.ANNOUNCEMENTS_OFF;
            Intrinsics.checkNotNullParameter(setting, "propertyValue");
            String value = setting.value;
            Timber.d("smash. Analytics send user property.");
            Timber.d(Intrinsics.stringPlus("property name: ", "\u901a\u77e5"));
            Timber.d(Intrinsics.stringPlus("property value: ", value));
            // Records the announcement setting as an analytics user property
            com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).setUserProperty("\u901a\u77e5", value);
        }
        NotificationViewModel viewModel = notificationFragment.getViewModel();
        // Setting Idle before the launch clears any earlier result, so observers of updateResult
        // next see the outcome of this job.
        viewModel.updateResult.setValue(Resource.Idle.INSTANCE);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, UpdateNotificationCoroutineKt.updateNotificationJob(viewModel));
    }
}
