/*
 * Provider that creates a new OpinionViewModel on every get(). It fetches the ProfileRepository
 * from its wrapped provider at call time.
 */
package app.opinion.settings.listeners;

import app.data.repository.ProfileRepository;

import javax.inject.Provider;

public final class OpinionViewModelFactory2 implements Provider {
    public final Provider<ProfileRepository> provider;

    public OpinionViewModelFactory2(Provider<ProfileRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        ProfileRepository profileRepository = this.provider.get();
        return new OpinionViewModel(profileRepository);
    }
}
