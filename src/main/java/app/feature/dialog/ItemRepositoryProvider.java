/*
 * Holds an injected Provider of the remote data source, which UserViewModelFactory asks for an
 * instance on each create call.
 */
package app.feature.dialog;

import app.data.repository.AppRemoteDataSource;

public final class ItemRepositoryProvider {
    public final javax.inject.Provider<AppRemoteDataSource> itemProvider;

    public ItemRepositoryProvider(javax.inject.Provider<AppRemoteDataSource> provider) {
        this.itemProvider = provider;
    }
}
