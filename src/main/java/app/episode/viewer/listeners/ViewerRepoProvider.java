package app.episode.viewer.listeners;

import app.data.repository.EpisodeRepository;
import javax.inject.Provider;

/**
 * Holds the EpisodeRepository provider, and callers call get when they need a repository.
 */
public final class ViewerRepoProvider {
    public final Provider<EpisodeRepository> provider;

    public ViewerRepoProvider(Provider<EpisodeRepository> provider2) {
        provider = provider2;
    }
}
