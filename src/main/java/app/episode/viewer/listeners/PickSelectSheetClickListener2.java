/*
 * Opens the pick selection bottom sheet for the episode given at construction. It builds the sheet
 * with the episode id in its arguments bundle, attaches a submit handler bound to the viewer
 * fragment, and shows the sheet through the fragment's child fragment manager.
 */
package app.episode.viewer.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;
import com.braterio.smash.model.EpisodeDetail;

public final class PickSelectSheetClickListener2 implements View.OnClickListener {
    public final EpisodeDetail episode;
    public final EpisodeViewerFragment fragment;

    public PickSelectSheetClickListener2(EpisodeDetail episodeDetail, EpisodeViewerFragment episodeViewerFragment) {
        this.episode = episodeDetail;
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeDetail episodeDetail = this.episode;
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        long episodeId = episodeDetail.getId();
        EpisodePickSelectBottomSheetDialogFragmentArgs args = new EpisodePickSelectBottomSheetDialogFragmentArgs(episodeId);
        EpisodePickSubmitHandler listener = new EpisodePickSubmitHandler(episodeViewerFragment);
        EpisodePickSelectBottomSheetDialogFragment sheet = new EpisodePickSelectBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        // The id goes into the sheet's arguments bundle under the key episodeId; Android keeps
        // fragment arguments across re-creation.
        bundle.putLong("episodeId", episodeId);
        sheet.setArguments(bundle);
        // The submit handler is set directly on a field of the sheet instead of through the
        // bundle.
        sheet.onJaltaTraClickListener = listener;
        FragmentManager childFragmentManager = episodeViewerFragment.getChildFragmentManager();
        // Showing it through the child fragment manager ties the sheet to the viewer fragment, and
        // the sheet's class name serves as the tag.
        sheet.show(childFragmentManager, EpisodePickSelectBottomSheetDialogFragment.class.getName());
    }
}
