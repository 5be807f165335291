package app.login;

import app.data.repository.AuthRepository;
import app.data.repository.SubscriptionRepository;

/**
 * Injection provider for LoginViewModel.
 */
public final class LoginViewModelFactory implements o.a.a {

    public final o.a.a<AuthRepository> repositoryProvider;

    public final o.a.a<SubscriptionRepository> dataSourceProvider;

    public LoginViewModelFactory(o.a.a<AuthRepository> repositoryProvider, o.a.a<SubscriptionRepository> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        AuthRepository authRepository = this.repositoryProvider.get();
        SubscriptionRepository subscriptionRepository = this.dataSourceProvider.get();
        return new LoginViewModel(authRepository, subscriptionRepository);
    }
}
