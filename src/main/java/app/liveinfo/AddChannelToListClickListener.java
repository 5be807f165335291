/*
 * Handles a tap that adds the channel of the live shown in a LiveInfoFragment to the list behind
 * addChannelInMyList. It reads liveInfo from the fragment's LiveInfoViewModel and sends an
 * ADD_CHANNEL_TO_MY_LIST tracking event. It then starts the add request in the view model's
 * coroutine scope.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddChannelToListClickListener implements View.OnClickListener {
    public final LiveInfoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveInfoFragment this$0 = this.fragment;
        KProperty<Object>[] kPropertyArr = LiveInfoFragment.delegates;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // uiModel may not have emitted yet. A null value, a null liveInfo or a null channel ends
        // the click with no event and no request.
        LiveInfoViewModel.UiModel value = this$0.getLiveInfoViewModel().uiModel.getValue();
        LiveInfoDetail liveInfoDetail = value == null ? null : value.liveInfo;
        if (liveInfoDetail != null) {
            ChannelDetail channelDetail = liveInfoDetail.getChannel();
            if (channelDetail != null) {
                long j = channelDetail.getId();
                EventName ADD_CHANNEL_TO_MY_LIST = EventName.ADD_CHANNEL_TO_MY_LIST;
                EventParams.Companion companion = EventParams.Companion;
                // The event carries two params: the screen name, taken as the simple class name of
                // LiveInfoFragment, and the channel id.
                EventTrackingKt.sendEventWith2Params(ADD_CHANNEL_TO_MY_LIST, EventParams.SCREEN_NAME, EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(LiveInfoFragment.class)), EventParams.CHANNEL_ID, j);
                LiveInfoViewModel liveInfoViewModel = this$0.getLiveInfoViewModel();
                long j2 = channelDetail.getId();
                // Setting addChannelInMyList to Idle first replaces any result left by an earlier
                // add before the new request begins.
                liveInfoViewModel.addChannelInMyList.setValue(Resource.Idle.INSTANCE);
                // The coroutine runs in viewModelScope, so it lives as long as the view model
                // rather than the fragment's view. AddMyListSuspendLambda receives the view model
                // and the channel id.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(liveInfoViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddMyListSuspendLambda(liveInfoViewModel, j2, null));
            }
        }
    }

    public AddChannelToListClickListener(LiveInfoFragment liveInfoFragment) {
        this.fragment = liveInfoFragment;
    }
}
