package app.episode.viewer.listeners;

import javax.inject.Provider;

import app.data.repository.JaltaTraRepository;

/**
 * Wraps a single JaltaTraRepository provider and holds nothing else.
 */
public final class CommentRepositoryHolder {
    public final Provider<JaltaTraRepository> commentProvider;

    public CommentRepositoryHolder(Provider<JaltaTraRepository> provider) {
        this.commentProvider = provider;
    }
}
