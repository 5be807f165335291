/*
 * Builds a new AuthenticationViewModel on each get, passing it whatever AuthRepository the wrapped
 * provider returns at that moment.
 */
package app.main;

import app.data.repository.AuthRepository;

public final class UserSessionProvider implements javax.inject.Provider {
    public final javax.inject.Provider<AuthRepository> sessionRepository;

    public UserSessionProvider(javax.inject.Provider<AuthRepository> sessionRepositoryProvider) {
        this.sessionRepository = sessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new AuthenticationViewModel(this.sessionRepository.get());
    }
}
