/*
 * Renders the pick viewer activity from its view model state. A loaded pick is shown as a one-item
 * play list, and an error leads to one of three outcomes. Not found posts a notice and then closes
 * the viewer, gone closes it at once, and any other error is shown as it is.
 */
package app.pick.viewer;

import androidx.lifecycle.Observer;

import app.content.model.ErrorResult;
import com.braterio.smash.R;

import com.braterio.smash.feature.pick_viewer.PickViewerActivity;
import com.braterio.smash.model.PlayPickList;
import kotlin.collections.CollectionsKt;

public final class PickViewerStateObserver implements Observer {
    public final PickViewerActivity activity;
    public final long pickId;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PickViewerActivity activity = this.activity;
        long pickId = this.pickId;
        PickViewModel.UiModel uiModel = (PickViewModel.UiModel) obj;
        if (uiModel.pick != null) {
            // The list holds only this pick, and pickId is the id given to the constructor, not
            // the one read from uiModel.pick.
            activity.showPickList(new PlayPickList(CollectionsKt.listOf(uiModel.pick)), pickId);
        }
        ErrorResult error = uiModel.error;
        if (error != null) {
            if (error instanceof ErrorResult.ApiError.NotFound) {
                // Show a notice first, then close the viewer shortly after.
                activity.getSystemNotificationViewModel().postMessage(activity.getString(R.string.L_PICK_NOT_FOUND));
                // The finish runnable is posted with a 1500 ms delay, so the notice is visible
                // before finish runs.
                activity.handler.postDelayed(activity.finishRunnable, 1500L);
            } else if (error instanceof ErrorResult.ApiError.Gone) {
                // A gone pick closes the viewer with no message.
                activity.finish();
            } else {
                activity.getSystemNotificationViewModel().showError(error);
            }
        }
    }

    public PickViewerStateObserver(PickViewerActivity pickViewerActivity, long j) {
        this.activity = pickViewerActivity;
        this.pickId = j;
    }
}
