/*
 * Holds the three repository providers that ViewerComponentFactory reads when it builds an
 * EpisodeViewerViewModel.
 */
package app.episode.viewer.listeners;

import app.data.repository.BillingRepository;
import app.data.repository.EpisodeRepository;
import app.data.repository.JaltaTraRepository;
import javax.inject.Provider;

public final class ViewerDependencies {
    public final Provider<JaltaTraRepository> commentProvider;
    public final Provider<BillingRepository> historyProvider;
    public final Provider<EpisodeRepository> sessionProvider;

    /**
     * Parameters come in the order episode, JaltaTra, billing, which differs from the order the
     * fields are declared above.
     */
    public ViewerDependencies(Provider<EpisodeRepository> provider, Provider<JaltaTraRepository> provider2, Provider<BillingRepository> provider3) {
        sessionProvider = provider;
        commentProvider = provider2;
        historyProvider = provider3;
    }
}
