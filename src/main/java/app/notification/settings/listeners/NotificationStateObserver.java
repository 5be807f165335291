/*
 * LiveData observer that syncs the notification settings screen with the view model's UiModel.
 * After a successful load, it sets the live start and announcements switches from the loaded
 * NotificationSettings. Whenever the model carries an error, it shows that error through
 * ErrorViewModel. The two checks are independent, so one update can both set the switches and show
 * an error.
 */
package app.notification.settings.listeners;

import androidx.preference.SwitchPreference;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;
import app.content.model.NotificationSettings;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.notification.NotificationFragment;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationStateObserver implements Observer {
    public final NotificationFragment fragment;

    public NotificationStateObserver(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationFragment notificationFragment = this.fragment;
        NotificationViewModel.UiModel uiModel = (NotificationViewModel.UiModel) obj;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        if (uiModel.isSuccessfulLoad) {
            NotificationSettings notificationSettings = uiModel.notification;
            // findPreference returns null when no preference has the key, and in that case the
            // switch is skipped instead of crashing.
            SwitchPreference switchPreference = (SwitchPreference) notificationFragment.findPreference(notificationFragment.getResources().getString(R.string.live_start_push_notification_key));
            if (switchPreference != null) {
                switchPreference.setChecked(notificationSettings.getLiveStart());
            }
            SwitchPreference switchPreference2 = (SwitchPreference) notificationFragment.findPreference(notificationFragment.getResources().getString(R.string.announcements_push_notification_key));
            if (switchPreference2 != null) {
                // The announcements switch mirrors the news flag. setChecked also persists the
                // value, and a changed value can fire any registered preference change listener
                // for that key.
                switchPreference2.setChecked(notificationSettings.getNews());
            }
        }
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            Object value = notificationFragment.getSystemNotificationViewModel();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).showError(errorResult);
        }
    }
}
