/*
 * Builds an EpisodeViewerViewModel for a given id from the three repository providers held by
 * ViewerDependencies.
 */
package app.episode.viewer.listeners;

import app.data.repository.BillingRepository;
import app.data.repository.EpisodeRepository;
import app.data.repository.JaltaTraRepository;

public final class ViewerComponentFactory implements EpisodeViewerViewModel.Factory {
    public final ViewerDependencies dependencies;

    public ViewerComponentFactory(ViewerDependencies viewerDependencies) {
        dependencies = viewerDependencies;
    }

    @Override
    public EpisodeViewerViewModel create(long j) {
        ViewerDependencies viewerDependencies = this.dependencies;
        // The arguments are passed in the order episode, JaltaTra, billing. Each repository is
        // pulled from its provider on every create call.
        return new EpisodeViewerViewModel(j, (EpisodeRepository) viewerDependencies.sessionProvider.get(), (JaltaTraRepository) viewerDependencies.commentProvider.get(), (BillingRepository) viewerDependencies.historyProvider.get());
    }
}
