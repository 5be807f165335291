/*
 * Builds a ChannelDetailBottomSheetViewModel from the id and flag passed to create, with a
 * UserRepository taken from PlaybackRepoProvider.
 */
package app.episode.viewer.listeners;

import app.data.repository.UserRepository;

public final class GatewayLoaderFactory implements ChannelDetailBottomSheetViewModel.Factory {
    public final PlaybackRepoProvider dependencies;

    public GatewayLoaderFactory(PlaybackRepoProvider playbackRepoProvider) {
        dependencies = playbackRepoProvider;
    }

    @Override
    public ChannelDetailBottomSheetViewModel create(long j, boolean z) {
        PlaybackRepoProvider playbackRepoProvider = this.dependencies;
        // The repository is fetched from the provider on each create call and is not cached here.
        return new ChannelDetailBottomSheetViewModel(j, z, (UserRepository) playbackRepoProvider.playbackProvider.get());
    }
}
