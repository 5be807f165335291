/*
 * Holds the injected Provider of PickStatusRepository that ClockFactory reads whenever it builds a
 * view model.
 */
package app.live.viewer;

import javax.inject.Provider;

import app.data.repository.PickStatusRepository;

public final class ClockStoreProvider {
    public final Provider<PickStatusRepository> provider;

    public ClockStoreProvider(Provider<PickStatusRepository> provider) {
        this.provider = provider;
    }
}
