/*
 * Provider that builds a new RegisterProfileViewModel on each get call and resolves the repository
 * and Resources providers again every time; as a raw Provider, get returns Object, so callers must
 * cast.
 */
package app.onboarding.profile;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider {
    public final Provider<JaltaTraRepository> repositoryProvider;
    public final Provider<Resources> resourcesProvider;

    public ProfileViewModelFactory(Provider<JaltaTraRepository> provider, Provider<Resources> provider2) {
        this.repositoryProvider = provider;
        this.resourcesProvider = provider2;
    }

    @Override
    public Object get() {
        return new RegisterProfileViewModel((JaltaTraRepository) this.repositoryProvider.get(), (Resources) this.resourcesProvider.get());
    }
}
