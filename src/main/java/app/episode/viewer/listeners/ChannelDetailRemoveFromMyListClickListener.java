/*
 * Handles a tap that removes the sheet's channel from the user's list, mirroring the add listener.
 * It logs REMOVE_CHANNEL_TO_MY_LIST with the screen name and channel id, sets the view model's
 * list state to loading, and then launches RemoveFromMyListCoroutine in the view model's scope.
 */
package app.episode.viewer.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;
import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;
import app.content.model.Resource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelDetailRemoveFromMyListClickListener implements View.OnClickListener {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailRemoveFromMyListClickListener(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChannelDetailBottomSheetDialogFragment fragment = this.fragment;
        // The screen name is the simple name of the sheet fragment class, resolved through Kotlin
        // reflection, so renaming that class changes the reported value.
        EventTrackingKt.sendEventWith2Params(EventName.REMOVE_CHANNEL_TO_MY_LIST, EventParams.SCREEN_NAME,
                EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(ChannelDetailBottomSheetDialogFragment.class)),
                EventParams.CHANNEL_ID, fragment.getChannelId());
        ChannelDetailBottomSheetViewModel viewModel = fragment.getViewModel();
        viewModel.myListState.setValue(Resource.Loading.INSTANCE);
        // Because the coroutine runs in viewModelScope, leaving the screen mid-request cancels it
        // once the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFromMyListCoroutine(viewModel, null));
    }
}
