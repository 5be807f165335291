package app.settings.accountlink;

import app.data.repository.JaltaTraRepository;

public final class AccountLinkProvider implements o.a.a {
    public final o.a.a<JaltaTraRepository> repositoryProvider;

    public AccountLinkProvider(o.a.a<JaltaTraRepository> provider) {
        this.repositoryProvider = provider;
    }

    /**
     * Builds a fresh AccountLinkViewModel on every call, taking the repository from the provider
     * each time.
     */
    @Override // o.a.a
    public Object get() {
        return new AccountLinkViewModel(this.repositoryProvider.get());
    }
}
