/*
 * Holds the seven repository providers that PlayLiveFactory reads on each create call to build a
 * LiveViewModel.
 */
package app.live.viewer;

import javax.inject.Provider;

import app.data.repository.BillingRepository;
import app.data.repository.GroupViewingRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.PickStatusRepository;
import app.data.repository.PostHistoryRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SessionRepository;

public final class UseCaseProviders {
    /**
     * Go by each field's type parameter: PlayLiveFactory passes the repositories to LiveViewModel
     * in this declaration order, from PickStatusRepository first to ReportRepository last.
     */
    public final Provider<PickStatusRepository> liveProvider;
    public final Provider<PostHistoryRepository> pickProvider;
    public final Provider<GroupViewingRepository> commentProvider;
    public final Provider<BillingRepository> shareProvider;
    public final Provider<JaltaTraRepository> chatProvider;
    public final Provider<SessionRepository> userProvider;
    public final Provider<ReportRepository> planProvider;

    /**
     * The providers are stored as given, with no null check, so a null provider fails only when
     * PlayLiveFactory calls get() on it.
     */
    public UseCaseProviders(Provider<PickStatusRepository> liveProvider, Provider<PostHistoryRepository> pickProvider, Provider<GroupViewingRepository> commentProvider, Provider<BillingRepository> shareProvider, Provider<JaltaTraRepository> chatProvider, Provider<SessionRepository> userProvider, Provider<ReportRepository> planProvider) {
        this.liveProvider = liveProvider;
        this.pickProvider = pickProvider;
        this.commentProvider = commentProvider;
        this.shareProvider = shareProvider;
        this.chatProvider = chatProvider;
        this.userProvider = userProvider;
        this.planProvider = planProvider;
    }
}
