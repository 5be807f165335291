/*
 * Holds the two injected providers that PresenterFactory reads when it creates a
 * UserPickViewModel. The constructor stores them by position: the pick limit repository provider
 * first, the remote data source provider second.
 */
package app.feature.mypage;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.PickLimitRepository;

public final class ProviderHolder {
    public final javax.inject.Provider<PickLimitRepository> firstProvider;
    public final javax.inject.Provider<AppRemoteDataSource> secondProvider;

    public ProviderHolder (final javax.inject.Provider<PickLimitRepository> pickLimitRepositoryProvider, final javax.inject.Provider<AppRemoteDataSource> appRemoteDataSourceProvider) {
        super();
        this.firstProvider = pickLimitRepositoryProvider;
        this.secondProvider = appRemoteDataSourceProvider;
    }
}
