package app.jaltatra;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

/**
 * Holds providers only. JaltaTraViewModelFactory2 resolves them on each create call, so no
 * instance is cached here.
 */
public final class JaltaTraDependencies {
    public final Provider<JaltaTraRepository> repositoryProvider;
    public final Provider<Resources> resourcesProvider;

    public JaltaTraDependencies(Provider<JaltaTraRepository> provider, Provider<Resources> provider2) {
        this.repositoryProvider = provider;
        this.resourcesProvider = provider2;
    }
}
