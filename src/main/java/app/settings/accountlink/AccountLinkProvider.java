/*
 * Builds a new AccountLinkViewModel on every get() call, taking a repository from the injected
 * repository provider.
 */
package app.settings.accountlink;

import app.data.repository.JaltaTraRepository;

public final class AccountLinkProvider implements javax.inject.Provider {
    public final javax.inject.Provider<JaltaTraRepository> repositoryProvider;

    public AccountLinkProvider(javax.inject.Provider<JaltaTraRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new AccountLinkViewModel(this.repositoryProvider.get());
    }
}
