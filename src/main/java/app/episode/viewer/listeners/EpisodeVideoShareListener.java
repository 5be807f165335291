package app.episode.viewer.listeners;

import android.content.DialogInterface;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

/**
 * Resumes playback once the share sheet of a pick, opened from the player, is closed.
 */
public final class EpisodeVideoShareListener implements DialogInterface.OnDismissListener {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoShareListener(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.getPlayerControlViewModel().sendCommand(PlayerCommand.PLAY);
    }
}
