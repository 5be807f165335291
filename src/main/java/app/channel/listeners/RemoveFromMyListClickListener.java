/*
 * Handles a tap on the remove-from-my-list control of the channel screen. It sends a
 * REMOVE_CHANNEL_TO_MY_LIST tracking event, resets the state view model's my-list result, and then
 * starts a RemoveMyListJob in that view model's scope.
 */
package app.channel.listeners;

import android.view.View;

import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import app.tracking.event.param.StringParam;
import app.content.model.Resource;

import com.braterio.smash.feature.channel.ChannelFragment;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoveFromMyListClickListener implements View.OnClickListener {
    public final ChannelFragment fragment;

    @Override
    public final void onClick(View view) {
        ChannelFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventName eventName = EventName.REMOVE_CHANNEL_TO_MY_LIST;
        EventParams.Companion companion = EventParams.Companion;
        StringParam str = EventParams.SCREEN_NAME;
        // The event carries the screen name, which is the simple class name of ChannelFragment,
        // and the channel id from the channel view model, boxed as a Long.
        EventTrackingKt.sendEventWith2Params(eventName, str, EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(ChannelFragment.class)), EventParams.CHANNEL_ID, Long.valueOf(fragment.getChannelViewModel().channelId));
        ChannelViewModel stateViewModel = fragment.getStateViewModel();
        // Setting Idle before the launch replaces any earlier add or remove result before the job
        // can start.
        stateViewModel.myListResult.setValue(Resource.Idle.INSTANCE);
        // The job runs in viewModelScope with an empty context and the default start, so it is
        // bound to the view model's lifetime.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveMyListJob(stateViewModel, null));
    }

    public RemoveFromMyListClickListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
