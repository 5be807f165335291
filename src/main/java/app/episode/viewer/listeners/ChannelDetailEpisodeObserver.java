package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;
import com.braterio.smash.model.EpisodeDetail;

public final class ChannelDetailEpisodeObserver implements Observer<Object> {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailEpisodeObserver(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChannelDetailBottomSheetDialogFragment fragment = this.fragment;
        ChannelDetailBottomSheetViewModel.UiModel uiModel = (ChannelDetailBottomSheetViewModel.UiModel) obj;
        // With no episode in the shared view model the my-list result is dropped. Any new
        // EpisodeDetail field changes copy$default's arguments and mask, so this call must change
        // with it.
        EpisodeDetail detail = fragment.getSharedViewModel().episode.getValue();
        if (detail != null) {
            // copy of the shown episode with only the my-list state replaced
            fragment.getSharedViewModel().updateEpisode(EpisodeDetail.copy$default(detail, 0L, null, null, null, null, null, 0L, null, 0L, null, null, null, uiModel.inMyList,
                    false, false, false, 61439));
        }
    }
}
