package app.main;

import app.data.repository.AuthRepository;

public final class UserSessionProvider implements o.a.a {
    public final o.a.a<AuthRepository> sessionRepository;

    public UserSessionProvider(o.a.a<AuthRepository> sessionRepositoryProvider) {
        this.sessionRepository = sessionRepositoryProvider;
    }

    /**
     * Each call builds a new AuthenticationViewModel from the provider's current repository.
     */
    @Override
    public Object get() {
        return new AuthenticationViewModel(this.sessionRepository.get());
    }
}
