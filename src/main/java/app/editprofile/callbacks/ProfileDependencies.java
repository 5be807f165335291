/*
 * Holds the two injected providers that ProfileViewModelFactoryImpl reads on each create call.
 * Nothing is fetched at construction; values come from get() when a view model is built.
 */
package app.editprofile.callbacks;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

public final class ProfileDependencies {
    public final Provider<JaltaTraRepository> cacheProvider;
    public final Provider<Resources> resourcesProvider;

    public ProfileDependencies(Provider<JaltaTraRepository> provider, Provider<Resources> provider2) {
        this.cacheProvider = provider;
        this.resourcesProvider = provider2;
    }
}
