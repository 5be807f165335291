/*
 * Copies the channel id and the my-list flag from each emitted episode into the sheet's view
 * model, so the view model tracks the channel of the most recent episode.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;
import com.braterio.smash.model.EpisodeDetail;

public final class ChannelDetailEpisodeDetailObserver implements Observer<Object> {
    public final ChannelDetailBottomSheetDialogFragment fragment;

    public ChannelDetailEpisodeDetailObserver(ChannelDetailBottomSheetDialogFragment channelDetailBottomSheetDialogFragment) {
        this.fragment = channelDetailBottomSheetDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes only EpisodeDetail values are emitted. Any other type throws
        // ClassCastException, and a null throws NullPointerException at the first getter.
        EpisodeDetail episode = (EpisodeDetail) obj;
        ChannelDetailBottomSheetViewModel viewModel = this.fragment.getViewModel();
        viewModel.channelId = episode.getChannelId();
        viewModel.inMyList = episode.getChannelIsInMyList();
    }
}
