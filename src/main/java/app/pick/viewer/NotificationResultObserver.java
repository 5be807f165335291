/*
 * Reports the result of a pick report to the user of a PickViewerFragment. For each UiModel from
 * PickViewerViewModel, it posts a success message, an error, both or neither through the
 * fragment's system notification view model.
 */
package app.pick.viewer;

import androidx.lifecycle.Observer;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.pick_viewer.PickViewerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotificationResultObserver implements Observer {
    public final PickViewerFragment viewer;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickViewerFragment this$0 = this.viewer;
        PickViewerViewModel.UiModel state = (PickViewerViewModel.UiModel) obj;
        KProperty<Object>[] kPropertyArr = PickViewerFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean bool = state.isReportSuccessful;
        // Null and false both skip the message. The notification view model is read from the
        // fragment's delegate at each use and checked to be non-null.
        if (bool != null && bool.booleanValue()) {
            Object value = this$0.systemNotificationViewModelDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ErrorViewModel systemNotificationViewModel = (ErrorViewModel) value;
            String string = this$0.getString(R.string.L_REPORT_COMPLETELY);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.L_REPORT_COMPLETELY)");
            systemNotificationViewModel.postMessage(string);
        }
        ErrorResult errorResult = state.error;
        // The error is checked apart from the success flag, so one state can post two notices.
        if (errorResult != null) {
            Object value = this$0.systemNotificationViewModelDelegate.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-systemNotificationViewModel>(...)");
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public NotificationResultObserver(PickViewerFragment pickViewerFragment) {
        this.viewer = pickViewerFragment;
    }
}
