/*
 * Builds a LiveViewModel for a given PlayLive, taking one repository from each provider held in
 * UseCaseProviders each time create is called.
 */
package app.live.viewer;

import com.braterio.smash.model.PlayLive;

import app.data.repository.BillingRepository;
import app.data.repository.GroupViewingRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.PickStatusRepository;
import app.data.repository.PostHistoryRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SessionRepository;

public final class PlayLiveFactory implements LiveViewModel.LiveViewModelFactory {
    public final UseCaseProviders providers;

    public PlayLiveFactory(UseCaseProviders providers) {
        this.providers = providers;
    }

    @Override // app.live.viewer.LiveViewModel.LiveViewModelFactory
    public LiveViewModel create(PlayLive live) {
        UseCaseProviders useCaseProviders = this.providers;
        // liveProvider supplies the PickStatusRepository, pickProvider the PostHistoryRepository,
        // commentProvider the GroupViewingRepository, shareProvider the BillingRepository,
        // chatProvider the JaltaTraRepository, userProvider the SessionRepository and planProvider
        // the ReportRepository.
        PickStatusRepository pickStatusRepository = useCaseProviders.liveProvider.get();
        PostHistoryRepository postHistoryRepository = useCaseProviders.pickProvider.get();
        GroupViewingRepository groupViewingRepository = useCaseProviders.commentProvider.get();
        BillingRepository billingRepository = useCaseProviders.shareProvider.get();
        JaltaTraRepository jaltaTraRepository = useCaseProviders.chatProvider.get();
        SessionRepository sessionRepository = useCaseProviders.userProvider.get();
        ReportRepository reportRepository = useCaseProviders.planProvider.get();
        // The arguments are passed by position, so their order must match the LiveViewModel
        // constructor.
        return new LiveViewModel(live, pickStatusRepository, postHistoryRepository, groupViewingRepository, billingRepository, jaltaTraRepository, sessionRepository, reportRepository);
    }
}
