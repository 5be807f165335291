package app.feature.dialog;

import app.data.repository.AppRemoteDataSource;

/**
 * Holds the provider that UserViewModelFactory calls once per created view model.
 */
public final class ItemRepositoryProvider {
    public final o.a.a<AppRemoteDataSource> itemProvider;

    public ItemRepositoryProvider(o.a.a<AppRemoteDataSource> provider) {
        this.itemProvider = provider;
    }
}
