/*
 * On click, logs a remove-from-my-list analytics event for the sheet's channel, marks the view
 * model's addMyListResult as loading, and launches RemoveFromMyListTask in the view model's
 * coroutine scope.
 */
package app.live.viewer;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;

import app.content.model.Resource;
import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoveFromMyListClickListener implements View.OnClickListener {
    public final LiveInfoDetailBottomSheetDialogFragment fragment;

    public RemoveFromMyListClickListener(LiveInfoDetailBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The screen name is the simple class name of LiveInfoDetailBottomSheetDialogFragment,
        // read through Kotlin reflection.
        EventTrackingKt.sendEventWith2Params(EventName.REMOVE_CHANNEL_TO_MY_LIST, EventParams.SCREEN_NAME,
                EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(LiveInfoDetailBottomSheetDialogFragment.class)),
                EventParams.CHANNEL_ID, this.fragment.getChannelId());
        // The task runs in viewModelScope, so it keeps running after the sheet's view goes away
        // and is cancelled only when the view model is cleared.
        LiveInfoDetailBottomSheetViewModel viewModel = this.fragment.getViewModel();
        // Loading is set before the launch, so observers see it before the task can post a result.
        viewModel.addMyListResult.setValue(Resource.Loading.INSTANCE);
        // launch the removal coroutine in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromMyListTask(viewModel, null));
    }
}
