/*
 * Creates a MainViewModel from six injected providers, one for each repository or data source it
 * needs. A new view model is built on every get call.
 */
package app.main;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.MessageRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;

public final class MainViewModelProvider implements javax.inject.Provider {

    /**
     * Each field feeds MainViewModel by its position in the constructor call in get, not by its
     * name. For example, settingsProvider supplies the SubscriptionRepository and sessionProvider
     * supplies the ReportRepository.
     */
    public final javax.inject.Provider<AppRemoteDataSource> mainViewModelProvider;
    public final javax.inject.Provider<JaltaTraRepository> playerProvider;
    public final javax.inject.Provider<SubscriptionRepository> settingsProvider;
    public final javax.inject.Provider<MessageRepository> billingProvider;
    public final javax.inject.Provider<UserRepository> navigationProvider;
    public final javax.inject.Provider<ReportRepository> sessionProvider;

    /**
     * Only stores the providers. No dependency is requested until get runs.
     */
    public MainViewModelProvider(
            javax.inject.Provider<AppRemoteDataSource> mainViewModelProvider, javax.inject.Provider<JaltaTraRepository> playerProvider, javax.inject.Provider<SubscriptionRepository> settingsProvider,
            javax.inject.Provider<MessageRepository> billingProvider, javax.inject.Provider<UserRepository> navigationProvider,
            javax.inject.Provider<ReportRepository> sessionProvider
    ) {
        this.mainViewModelProvider = mainViewModelProvider;
        this.playerProvider = playerProvider;
        this.settingsProvider = settingsProvider;
        this.billingProvider = billingProvider;
        this.navigationProvider = navigationProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Calls get on each provider in field order and passes the six results positionally. Nothing
     * is cached here, so whether a dependency is shared or fresh depends on its own provider.
     */
    @Override public Object get() {
        return new MainViewModel(mainViewModelProvider.get(), playerProvider.get(), settingsProvider.get(), billingProvider.get(), navigationProvider.get(), sessionProvider.get()
        );
    }
}
