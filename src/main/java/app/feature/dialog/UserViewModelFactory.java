/*
 * Builds a UserDetailViewModel for a given user, pairing it with a remote data source taken from
 * the injected provider holder.
 */
package app.feature.dialog;

import app.data.repository.AppRemoteDataSource;

import com.braterio.smash.model.User;

public final class UserViewModelFactory implements UserDetailViewModel.Factory {
    public final ItemRepositoryProvider provider;

    @Override
    public UserDetailViewModel create(User user) {
        // The data source is requested from the provider on each create call, not cached in the
        // factory.
        AppRemoteDataSource appRemoteDataSource = this.provider.itemProvider.get();
        return new UserDetailViewModel(user, appRemoteDataSource);
    }

    public UserViewModelFactory(ItemRepositoryProvider itemRepositoryProvider) {
        this.provider = itemRepositoryProvider;
    }
}
