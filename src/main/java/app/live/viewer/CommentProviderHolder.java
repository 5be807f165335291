/*
 * Holds the injected JaltaTraRepository provider that CommentControllerFactory reads when it
 * creates view models.
 */
package app.live.viewer;

import app.data.repository.JaltaTraRepository;
import javax.inject.Provider;

public final class CommentProviderHolder {
    public final Provider<JaltaTraRepository> provider;

    public CommentProviderHolder(Provider<JaltaTraRepository> provider) {
        this.provider = provider;
    }
}
