/*
 * Builds a new BlockUserViewModel on every get() call, taking a repository from the injected
 * repository provider.
 */
package app.blockuser;

import app.data.repository.JaltaTraRepository;

public final class BlockUserProvider implements javax.inject.Provider {
    public final javax.inject.Provider<JaltaTraRepository> repositoryProvider;

    public BlockUserProvider(javax.inject.Provider<JaltaTraRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // A repository is requested on every call, so whether view models share one instance
        // depends on how the injected provider is scoped.
        return new BlockUserViewModel(this.repositoryProvider.get());
    }
}
