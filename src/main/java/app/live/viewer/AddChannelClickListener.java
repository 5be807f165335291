/*
 * Handles a tap that adds the channel shown in the live info sheet to the user's list. It first
 * records an analytics event with the screen name and the live id, then resets the view model's
 * addMyListResult to idle and starts a coroutine in that view model's scope. Observers of
 * addMyListResult therefore see Idle before any result the coroutine posts.
 */
package app.live.viewer;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.analytics.EventTrackingKt;
import app.content.model.Resource;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddChannelClickListener implements View.OnClickListener {
    public final LiveInfoDetailBottomSheetDialogFragment infoFragment;

    @Override
    public final void onClick(View view) {
        LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment = this.infoFragment;
        LiveInfoDetailBottomSheetDialogFragment.Companion companion = LiveInfoDetailBottomSheetDialogFragment.companion;
        Intrinsics.checkNotNullParameter(liveInfoDetailBottomSheetDialogFragment, "this$0");
        EventName eventName = EventName.ADD_CHANNEL_TO_MY_LIST;
        EventParams.Companion eventParamsCompanion = EventParams.Companion;
        // The screen name is the simple class name of the info sheet, not of this listener, and
        // the channel id parameter is filled from getLiveId().
        EventTrackingKt.sendEventWith2Params(eventName, EventParams.SCREEN_NAME, EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(LiveInfoDetailBottomSheetDialogFragment.class)),
                EventParams.CHANNEL_ID, liveInfoDetailBottomSheetDialogFragment.getLiveId());
        LiveInfoDetailBottomSheetViewModel detailViewModel = liveInfoDetailBottomSheetDialogFragment.getDetailViewModel();
        // Setting Idle before the launch replaces any earlier result, so observers cannot read a
        // previous outcome as the answer to this tap.
        detailViewModel.addMyListResult.setValue(Resource.Idle.INSTANCE);
        // The coroutine runs in viewModelScope with the default start, so its lifetime follows the
        // view model rather than this listener and it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddMyListCoroutine(detailViewModel, null));
    }

    public AddChannelClickListener(LiveInfoDetailBottomSheetDialogFragment liveInfoDetailBottomSheetDialogFragment) {
        this.infoFragment = liveInfoDetailBottomSheetDialogFragment;
    }
}
