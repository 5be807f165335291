/*
 * Handles the viewer's back button by marking the close as made by the user, tracking it as a tap,
 * and then delegating to the activity's back handling.
 */
package app.episode.viewer.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.tracking.event.param.ClickMethod;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeViewerBackClickListener implements View.OnClickListener {
    public final EpisodeViewerFragment fragment;

    public EpisodeViewerBackClickListener(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeViewerFragment fragment = this.fragment;
        // The flag is set before onBackPressed, so anything checked during the back press already
        // sees that the user closed the viewer.
        fragment.closedByUser = true;
        fragment.trackClose(ClickMethod.TAP);
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
