package app.episode.viewer.listeners;

import javax.inject.Provider;

import app.data.repository.EpisodeRepository;
import app.data.repository.JaltaTraRepository;

/**
 * Holds the two providers that ViewerSessionFactory reads. commentProvider supplies
 * JaltaTraRepository and sessionProvider supplies EpisodeRepository.
 */
public final class PlayerProviders {
    public final Provider<JaltaTraRepository> commentProvider;
    public final Provider<EpisodeRepository> sessionProvider;

    public PlayerProviders(Provider<JaltaTraRepository> provider, Provider<EpisodeRepository> provider2) {
        this.commentProvider = provider;
        this.sessionProvider = provider2;
    }
}
