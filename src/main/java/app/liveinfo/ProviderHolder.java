/*
 * Holds the five Providers needed to build a LiveInfoViewModel, so ProviderHolderFactory can fetch
 * each dependency when a view model is created.
 */
package app.liveinfo;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;
import app.data.repository.PostHistoryRepository;
import app.data.repository.ReportRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

public final class ProviderHolder {
    public final Provider<PostHistoryRepository> appProvider;
    public final Provider<JaltaTraRepository> cacheProvider;
    public final Provider<ReportRepository> databaseProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<UserRepository> repositoryProvider;

    /**
     * Parameter order differs from field order, so go by the types. appProvider holds
     * PostHistoryRepository, repositoryProvider UserRepository, cacheProvider JaltaTraRepository,
     * databaseProvider ReportRepository, and resourcesProvider Resources.
     */
    public ProviderHolder(Provider<PostHistoryRepository> provider, Provider<UserRepository> provider2, Provider<JaltaTraRepository> provider3, Provider<ReportRepository> provider4, Provider<Resources> provider5) {
        this.appProvider = provider;
        this.repositoryProvider = provider2;
        this.cacheProvider = provider3;
        this.databaseProvider = provider4;
        this.resourcesProvider = provider5;
    }
}
