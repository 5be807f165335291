package app.episode.viewer.listeners;

import javax.inject.Provider;

import app.data.repository.JaltaTraRepository;

/**
 * Wraps a single JaltaTraRepository provider and holds nothing else.
 */
public final class CommentRepositoryHolder {
    public final Provider<JaltaTraRepository> commentProvider;

    // The same provider under the name EpisodeSessionFactory reads.
    public final Provider<JaltaTraRepository> repositoryProvider;

    public CommentRepositoryHolder(Provider<JaltaTraRepository> provider) {
        this.commentProvider = provider;
        this.repositoryProvider = provider;
    }
}
