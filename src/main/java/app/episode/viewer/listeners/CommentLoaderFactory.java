/*
 * Builds an EpisodePickShareViewModel for a given id, with a JaltaTraRepository taken from
 * CommentRepoProvider.
 */
package app.episode.viewer.listeners;

import app.data.repository.JaltaTraRepository;

public final class CommentLoaderFactory implements EpisodePickShareViewModel.Factory {
    public final CommentRepoProvider dependencies;

    public CommentLoaderFactory(CommentRepoProvider commentRepoProvider) {
        dependencies = commentRepoProvider;
    }

    @Override
    public EpisodePickShareViewModel create(long j) {
        CommentRepoProvider commentRepoProvider = this.dependencies;
        // Provider.get runs on each create call, so whether repositories are shared depends on the
        // provider's scope.
        return new EpisodePickShareViewModel(j, (JaltaTraRepository) commentRepoProvider.commentProvider.get());
    }
}
