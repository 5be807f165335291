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
        // With no episode in the shared view model the my-list result is dropped.
        EpisodeDetail detail = fragment.getSharedViewModel().episode.getValue();
        if (detail != null) {
            // copy of the shown episode with only the my-list state replaced
            fragment.getSharedViewModel().updateEpisode(EpisodeNowPlayingViewModel.withMyList(detail, uiModel.inMyList));
        }
    }
}
