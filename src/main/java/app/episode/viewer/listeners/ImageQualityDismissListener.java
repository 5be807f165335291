/*
 * Runs when the image-quality dialog closes. It compares the quality passed in at construction
 * with the one now stored in settings; only on a change does it delete the cached episode
 * directory and push the new quality to the settings view model. The fragment's dialog-showing
 * flag is cleared on every dismiss.
 */
package app.episode.viewer.listeners;

import android.content.DialogInterface;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;
import com.braterio.smash.pref.SettingsPref;

import app.content.model.ImageQuality;
import app.common2.FileManager;

import java.io.File;
import kotlin.io.FilesKt;
import timber.log.Timber;

public final class ImageQualityDismissListener implements DialogInterface.OnDismissListener {
    public final ImageQuality beforeImageQuality;
    public final EpisodeViewerFragment fragment;

    public ImageQualityDismissListener(ImageQuality imageQuality, EpisodeViewerFragment episodeViewerFragment) {
        this.beforeImageQuality = imageQuality;
        this.fragment = episodeViewerFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageQuality imageQuality = this.beforeImageQuality;
        EpisodeViewerFragment episodeViewerFragment = this.fragment;
        SettingsPref instance = SettingsPref.instance;
        ImageQuality imageQuality2 = instance.getImageQuality();
        // With no change, the cache and the view model are left as they are, and only the flag
        // below is reset.
        if (imageQuality != imageQuality2) {
            Timber.d("change image quality: " + imageQuality2);
            FileManager fileManager = episodeViewerFragment.fileManager;
            // drop the episode cache built with the previous quality
            FilesKt.deleteRecursively(new File(fileManager.getApp().getCacheDir(), "episode"));
            episodeViewerFragment.getSettingsViewModel().setImageQuality(instance.getImageQuality());
        }
        episodeViewerFragment.isDialogShowing = false;
    }
}
