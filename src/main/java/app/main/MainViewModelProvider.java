package app.main;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.MessageRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;

public final class MainViewModelProvider implements o.a.a {

    /**
     * Field names do not match their types; go by the types.
     */
    public final o.a.a<AppRemoteDataSource> mainViewModelProvider;
    public final o.a.a<JaltaTraRepository> playerProvider;
    public final o.a.a<SubscriptionRepository> settingsProvider;
    public final o.a.a<MessageRepository> billingProvider;
    public final o.a.a<UserRepository> navigationProvider;
    public final o.a.a<ReportRepository> sessionProvider;

    public MainViewModelProvider(
            o.a.a<AppRemoteDataSource> mainViewModelProvider, o.a.a<JaltaTraRepository> playerProvider, o.a.a<SubscriptionRepository> settingsProvider,
            o.a.a<MessageRepository> billingProvider, o.a.a<UserRepository> navigationProvider,
            o.a.a<ReportRepository> sessionProvider
    ) {
        this.mainViewModelProvider = mainViewModelProvider;
        this.playerProvider = playerProvider;
        this.settingsProvider = settingsProvider;
        this.billingProvider = billingProvider;
        this.navigationProvider = navigationProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Arguments follow the constructor's order of types: data source, then pick post,
     * subscription, message, user and report repositories. Each get() builds a new MainViewModel.
     */
    @Override public Object get() {
        return new MainViewModel(mainViewModelProvider.get(), playerProvider.get(), settingsProvider.get(), billingProvider.get(), navigationProvider.get(), sessionProvider.get()
        );
    }
}
