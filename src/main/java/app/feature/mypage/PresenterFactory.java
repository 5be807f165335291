/*
 * Builds a UserPickViewModel for a given user id. Each time create is called, it takes a
 * PickLimitRepository and an AppRemoteDataSource from the providers in ProviderHolder.
 */
package app.feature.mypage;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.PickLimitRepository;

public final class PresenterFactory implements UserPickViewModel.Factory {
    public final ProviderHolder dependencies;

    public PresenterFactory (final ProviderHolder dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public UserPickViewModel create (final long userId) {
        final ProviderHolder holder = this.dependencies;
        // firstProvider supplies the pick limit repository and secondProvider the remote data
        // source, matching the constructor's order.
        final PickLimitRepository pickLimitRepository = holder.firstProvider.get();
        final AppRemoteDataSource appRemoteDataSource = holder.secondProvider.get();
        return new UserPickViewModel(userId, pickLimitRepository, appRemoteDataSource);
    }
}
