/*
 * Ignores the emitted value and asks the viewer view model to reload on every change, so any
 * emission, even a repeat of the same value, triggers a reload.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;

public final class EpisodeViewerStateObserver implements Observer<Object> {
    public final EpisodeViewerFragment fragment;

    public EpisodeViewerStateObserver(EpisodeViewerFragment episodeViewerFragment) {
        this.fragment = episodeViewerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.fragment.getViewerViewModel().reload();
    }
}
