/*
 * Holds the UserRepository provider that GatewayLoaderFactory reads on every create call.
 */
package app.episode.viewer.listeners;

import app.data.repository.UserRepository;
import javax.inject.Provider;

public final class PlaybackRepoProvider {
    public final Provider<UserRepository> playbackProvider;

    public PlaybackRepoProvider(Provider<UserRepository> provider) {
        playbackProvider = provider;
    }
}
