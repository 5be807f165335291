/*
 * Builds an EpisodePickSelectBottomSheetViewModel for a given id, calling the holder's repository
 * provider each time create runs rather than keeping a repository itself.
 */
package app.episode.viewer.listeners;

public final class EpisodeSessionFactory implements EpisodePickSelectBottomSheetViewModel.Factory {
    public final CommentRepositoryHolder sessionHolder;

    public EpisodeSessionFactory(CommentRepositoryHolder commentRepositoryHolder) {
        this.sessionHolder = commentRepositoryHolder;
    }

    @Override
    public EpisodePickSelectBottomSheetViewModel create(long j) {
        return new EpisodePickSelectBottomSheetViewModel(j, this.sessionHolder.repositoryProvider.get());
    }
}
