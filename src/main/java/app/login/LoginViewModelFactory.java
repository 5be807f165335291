/*
 * Supplies a new LoginViewModel on each get(), taking instances from the auth and subscription
 * repository providers in that order.
 */
package app.login;

import app.data.repository.AuthRepository;
import app.data.repository.SubscriptionRepository;

public final class LoginViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<AuthRepository> repositoryProvider;

    public final javax.inject.Provider<SubscriptionRepository> dataSourceProvider;

    public LoginViewModelFactory(javax.inject.Provider<AuthRepository> repositoryProvider, javax.inject.Provider<SubscriptionRepository> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on every call, so each view model gets whatever those providers
        // return, shared or new according to their own scoping.
        AuthRepository authRepository = this.repositoryProvider.get();
        SubscriptionRepository subscriptionRepository = this.dataSourceProvider.get();
        return new LoginViewModel(authRepository, subscriptionRepository);
    }
}
