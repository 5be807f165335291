/*
 * Watches viewer error codes and finishes the hosting activity only for ERROR_PROHIBITED_REGION;
 * any other code is ignored here.
 */
package app.episode.viewer.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewerErrorObserver implements Observer<Object> {
    public final EpisodeViewerFragment fragment;

    public EpisodeViewerErrorObserver(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String errorCode = (String) obj;
        // Intrinsics.areEqual is null-safe, so a null code does not finish the activity; the match
        // is exact and case-sensitive.
        if (Intrinsics.areEqual(errorCode, "ERROR_PROHIBITED_REGION")) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
