/*
 * Handles an activity result for the viewer fragment. On RESULT_OK with data, it feeds the
 * returned intent to IntentParser together with an event handler bound to the fragment. If the
 * intent also carries a positive deleted pick id, it posts the delete-completed message through
 * the error view model. The fragment's picking flag is cleared whatever the result.
 */
package app.episode.viewer.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braterio.smash.R;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

import app.common2.ErrorViewModel;
import app.feature.viewer.IntentParser;

public final class PickResultCallback implements ActivityResultCallback {
    public final EpisodeViewerFragment fragment;

    public PickResultCallback(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled result, or one with no data, goes straight to
        // clearing the flag.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                IntentParser.parseIntent(intent, new EpisodeViewerEventHandler(episodeViewerFragment));
                Intent intent2 = result.getData();
                // A missing extra defaults to 0, which fails the check below, so no message is
                // posted.
                long deletedPickId = intent2 == null ? 0 : intent2.getLongExtra("EXTRA_DELETED_PICK_ID", 0);
                if (deletedPickId > 0) {
                    ErrorViewModel errorViewModel = episodeViewerFragment.getErrorViewModel();
                    String message = episodeViewerFragment.getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY);
                    errorViewModel.postMessage(message);
                }
            }
        }
        episodeViewerFragment.isPicking = false;
    }
}
