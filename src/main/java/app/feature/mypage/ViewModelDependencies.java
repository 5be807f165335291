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
    public final o.a.a<PickLimitRepository> firstProvider;
    public final o.a.a<AppRemoteDataSource> secondProvider;
    public final o.a.a<JaltaTraRepository> thirdProvider;
    public final o.a.a<ReportRepository> fourthProvider;

    public ViewModelDependencies (final o.a.a<PickLimitRepository> pickLimitRepositoryProvider, final o.a.a<AppRemoteDataSource> appRemoteDataSourceProvider, final o.a.a<JaltaTraRepository> jaltaTraRepositoryProvider, final o.a.a<ReportRepository> reportRepositoryProvider) {
        super();
        this.firstProvider = pickLimitRepositoryProvider;
        this.secondProvider = appRemoteDataSourceProvider;
        this.thirdProvider = jaltaTraRepositoryProvider;
        this.fourthProvider = reportRepositoryProvider;
    }
}
