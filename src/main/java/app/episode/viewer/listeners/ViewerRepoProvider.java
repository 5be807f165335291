/*
 * Holds one EpisodeRepository provider and exposes it through two fields.
 */
package app.episode.viewer.listeners;

import app.data.repository.EpisodeRepository;
import javax.inject.Provider;

public final class ViewerRepoProvider {
    public final Provider<EpisodeRepository> provider;

    // The same provider under the name ViewerPlayerFactory reads.
    public final Provider<EpisodeRepository> episodeRepositoryProvider;

    /**
     * Both fields are assigned the same Provider object, so either field reaches the same
     * provider.
     */
    public ViewerRepoProvider(Provider<EpisodeRepository> provider2) {
        provider = provider2;
        episodeRepositoryProvider = provider2;
    }
}
