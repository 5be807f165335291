package app.feature.mypage;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.PickLimitRepository;

/**
 * Holds the two providers PresenterFactory reads. The first gives PickLimitRepository and the
 * second AppRemoteDataSource.
 */
public final class ProviderHolder {
    public final o.a.a<PickLimitRepository> firstProvider;
    public final o.a.a<AppRemoteDataSource> secondProvider;

    public ProviderHolder (final o.a.a<PickLimitRepository> pickLimitRepositoryProvider, final o.a.a<AppRemoteDataSource> appRemoteDataSourceProvider) {
        super();
        this.firstProvider = pickLimitRepositoryProvider;
        this.secondProvider = appRemoteDataSourceProvider;
    }
}
