package app.live.viewer;

import javax.inject.Provider;

import app.data.repository.JaltaTraRepository;

/**
 * Holds the JaltaTraRepository provider that ViewerFactory reads on each create call.
 */
public final class ViewerProvider {
    public final Provider<JaltaTraRepository> chatProvider;

    public ViewerProvider(Provider<JaltaTraRepository> chatProvider) {
        this.chatProvider = chatProvider;
    }
}
