package app.episode.viewer.listeners;

import app.data.repository.JaltaTraRepository;
import javax.inject.Provider;

/**
 * Holds the JaltaTraRepository provider that CommentLoaderFactory reads on every create call.
 */
public final class CommentRepoProvider {
    public final Provider<JaltaTraRepository> commentProvider;

    public CommentRepoProvider(Provider<JaltaTraRepository> provider) {
        commentProvider = provider;
    }
}
