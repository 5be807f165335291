/*
 * Builds a new CalviLiaViewModel on every get() call, taking a repository from the injected
 * ProfileRepository provider.
 */
package app.calvilia.ui;

import app.data.repository.ProfileRepository;

public final class CalviLiaProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;

    public CalviLiaProvider(javax.inject.Provider<ProfileRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new CalviLiaViewModel(this.repositoryProvider.get());
    }
}
