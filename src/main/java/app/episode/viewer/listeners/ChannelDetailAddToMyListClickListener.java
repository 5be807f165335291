/*
 * Handles a tap that adds the sheet's channel to the user's list. It logs ADD_CHANNEL_TO_MY_LIST
 * with the screen name and channel id, sets the view model's list state to loading, and then
 * launches AddToMyListCoroutine in that view model's scope to do the work.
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

public final class ChannelDetailAddToMyListClickListener implements View.OnClickListener {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailAddToMyListClickListener(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChannelDetailBottomSheetDialogFragment fragment = this.fragment;
        EventTrackingKt.sendEventWith2Params(EventName.ADD_CHANNEL_TO_MY_LIST, EventParams.SCREEN_NAME,
                EventTrackingKt.getClassSimpleName(Reflection.getOrCreateKotlinClass(ChannelDetailBottomSheetDialogFragment.class)),
                EventParams.CHANNEL_ID, fragment.getChannelId());
        ChannelDetailBottomSheetViewModel viewModel = fragment.getViewModel();
        // Loading is set before the coroutine is launched, so observers of myListState see the
        // pending state before anything the coroutine does.
        viewModel.myListState.setValue(Resource.Loading.INSTANCE);
        // The coroutine runs in viewModelScope, so it outlives the click but is cancelled when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToMyListCoroutine(viewModel, null));
    }
}
