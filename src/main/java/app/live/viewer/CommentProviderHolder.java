package app.live.viewer;

import app.data.repository.JaltaTraRepository;

/**
 * Holds the repository provider that CommentControllerFactory draws from.
 */
public final class CommentProviderHolder {
    public final o.a.a<JaltaTraRepository> provider;

    public CommentProviderHolder(o.a.a<JaltaTraRepository> provider) {
        this.provider = provider;
    }
}
