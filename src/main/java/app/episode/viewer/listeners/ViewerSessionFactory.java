/*
 * Builds an EpisodeVideoViewModel for an id from the two providers held in PlayerProviders,
 * resolving both repositories only when create is called.
 */
package app.episode.viewer.listeners;

public final class ViewerSessionFactory implements EpisodeVideoViewModel.Factory {
    public final PlayerProviders providers;

    public ViewerSessionFactory(PlayerProviders playerProviders) {
        this.providers = playerProviders;
    }

    @Override
    public EpisodeVideoViewModel create(long id) {
        // Argument order is id, then the JaltaTraRepository, then the EpisodeRepository.
        return new EpisodeVideoViewModel(id, this.providers.commentProvider.get(), this.providers.sessionProvider.get());
    }
}
