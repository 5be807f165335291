/*
 * Creates an EpisodePickCommentsViewModel for a given id, calling get on the holder's episode
 * repository provider at each create call rather than at construction.
 */
package app.episode.viewer.listeners;

public final class ViewerPlayerFactory implements EpisodePickCommentsViewModel.Factory {
    public final ViewerRepoProvider repoProvider;

    public ViewerPlayerFactory(ViewerRepoProvider viewerRepoProvider) {
        this.repoProvider = viewerRepoProvider;
    }

    @Override
    public EpisodePickCommentsViewModel create(long id) {
        return new EpisodePickCommentsViewModel(id, this.repoProvider.episodeRepositoryProvider.get());
    }
}
