/*
 * Builds a MyPageViewModel from a user and a public user flag. Each create call takes one instance
 * from each of the four providers in ViewModelDependencies. It passes them, together with the
 * arguments, to the view model constructor.
 */
package app.feature.mypage;

import app.data.repository.AppRemoteDataSource;
import app.data.repository.PickLimitRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.ReportRepository;

import com.braterio.smash.model.User;

public final class UserItemFactory implements MyPageViewModel.Factory {
    public final ViewModelDependencies dependencies;

    public UserItemFactory (final ViewModelDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public MyPageViewModel create (final User user, final boolean isPublicUser) {
        final ViewModelDependencies holder = this.dependencies;
        // Providers are read in the same order in which the view model constructor takes the
        // repositories.
        final PickLimitRepository pickLimitRepository = holder.firstProvider.get();
        final AppRemoteDataSource appRemoteDataSource = holder.secondProvider.get();
        final JaltaTraRepository jaltaTraRepository = holder.thirdProvider.get();
        final ReportRepository reportRepository = holder.fourthProvider.get();
        return new MyPageViewModel(user, isPublicUser, pickLimitRepository, appRemoteDataSource, jaltaTraRepository, reportRepository);
    }
}
