/*
 * Implements LiveInfoViewModel.ViewModelFactory by building a new LiveInfoViewModel for a given id
 * from the providers in a ProviderHolder.
 */
package app.liveinfo;

import app.data.repository.JaltaTraRepository;
import app.data.repository.PostHistoryRepository;
import app.data.repository.ReportRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

public final class ProviderHolderFactory implements LiveInfoViewModel.ViewModelFactory {
    public final ProviderHolder holder;

    public ProviderHolderFactory(ProviderHolder providerHolder) {
        this.holder = providerHolder;
    }

    @Override // app.liveinfo.LiveInfoViewModel.ViewModelFactory
    public LiveInfoViewModel create(long j) {
        Provider<PostHistoryRepository> provider = this.holder.appProvider;
        Provider<UserRepository> provider2 = this.holder.repositoryProvider;
        Provider<JaltaTraRepository> provider3 = this.holder.cacheProvider;
        Provider<ReportRepository> provider4 = this.holder.databaseProvider;
        // The arguments follow the LiveInfoViewModel constructor: the id, then the post history,
        // user, JaltaTra and report repositories, then Resources.
        return new LiveInfoViewModel(j, provider.get(), provider2.get(), provider3.get(), provider4.get(), this.holder.resourcesProvider.get());
    }
}
