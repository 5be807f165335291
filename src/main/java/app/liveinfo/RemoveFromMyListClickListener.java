/*
 * Click handler that removes the displayed live's channel from the list. It acts only when the
 * current UiModel holds a detail with a channel. It then sends a tracking event with the screen
 * name and channel id, sets myListState to Loading, and launches a DeleteMyListJob in the view
 * model scope.
 */
package app.liveinfo;

import android.view.View;

import app.content.model.ChannelDetail;
import app.content.model.LiveInfoDetail;
import app.content.model.Resource;
import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

import com.braterio.smash.feature.live_info.LiveInfoFragment;

import kotlin.jvm.internal.Reflection;

public final class RemoveFromMyListClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        // getValue is null before the first emission. The click then does nothing.
        LiveInfoViewModel.UiModel uiModel = fragment.getLiveInfoViewModel().uiModel.getValue();
        LiveInfoDetail liveInfo;
        if (uiModel == null) {
            liveInfo = null;
        } else {
            liveInfo = uiModel.liveInfo;
        }
        if (liveInfo != null) {
            ChannelDetail channel = liveInfo.getChannel();
            if (channel != null) {
                long channelId = channel.getId();
                EventName eventName = EventName.REMOVE_CHANNEL_TO_MY_LIST;
                EventTrackingKt.sendEventWith2Params(eventName,
                        EventParams.SCREEN_NAME,
                        EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(LiveInfoFragment.class)),
                        EventParams.CHANNEL_ID,
                        channelId);
                LiveInfoViewModel viewModel = fragment.getLiveInfoViewModel();
                long removedChannelId = channel.getId();
                // Loading is set synchronously before the launch, so the state changes even before
                // the job starts running.
                viewModel.myListState.setValue(Resource.Loading.INSTANCE);
                // launch the removal in the view model's scope
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteMyListJob(viewModel, removedChannelId, null));
            }
        }
    }

    public RemoveFromMyListClickListener(LiveInfoFragment fragment) {
        this.fragment = fragment;
    }
}
