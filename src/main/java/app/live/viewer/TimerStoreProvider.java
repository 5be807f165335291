/*
 * Holds the injected Provider of PostHistoryRepository that TimerFactory reads each time it
 * creates a view model.
 */
package app.live.viewer;

import javax.inject.Provider;

import app.data.repository.PostHistoryRepository;

public final class TimerStoreProvider {
    public final Provider<PostHistoryRepository> provider;

    public TimerStoreProvider(Provider<PostHistoryRepository> provider) {
        this.provider = provider;
    }
}
