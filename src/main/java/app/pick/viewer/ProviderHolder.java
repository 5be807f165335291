package app.pick.viewer;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

/**
 * Holds the JaltaTraRepository provider that PickViewModelFactory reads on each create call.
 */
public final class ProviderHolder {
    public final Provider<JaltaTraRepository> provider;

    public ProviderHolder(Provider<JaltaTraRepository> provider2) {
        this.provider = provider2;
    }
}
