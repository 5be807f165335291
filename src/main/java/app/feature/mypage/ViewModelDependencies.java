/*
 * Groups the four injected providers that UserItemFactory needs to build a MyPageViewModel, so the
 * factory takes one dependency instead of four. No repository is obtained here; each provider is
 * asked only when the factory creates a view model.
 */
package app.feature.mypage;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.PickLimitRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.ReportRepository;

/**
 * Provider bundle for UserItemFactory, which reads the providers by position. The first is
 * PickLimitRepository, the second AppRemoteDataSource, the third JaltaTraRepository, the fourth
 * ReportRepository.
 */
public final class ViewModelDependencies {
    /**
     * The fields are public and final. They are set once in the constructor and read directly by
     * the factory.
     */
    public final javax.inject.Provider<PickLimitRepository> firstProvider;
    public final javax.inject.Provider<AppRemoteDataSource> secondProvider;
    public final javax.inject.Provider<JaltaTraRepository> thirdProvider;
    public final javax.inject.Provider<ReportRepository> fourthProvider;

    public ViewModelDependencies (final javax.inject.Provider<PickLimitRepository> pickLimitRepositoryProvider, final javax.inject.Provider<AppRemoteDataSource> appRemoteDataSourceProvider, final javax.inject.Provider<JaltaTraRepository> jaltaTraRepositoryProvider, final javax.inject.Provider<ReportRepository> reportRepositoryProvider) {
        super();
        this.firstProvider = pickLimitRepositoryProvider;
        this.secondProvider = appRemoteDataSourceProvider;
        this.thirdProvider = jaltaTraRepositoryProvider;
        this.fourthProvider = reportRepositoryProvider;
    }
}
