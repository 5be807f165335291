/*
 * Provider that returns a new EpisodeNowPlayingViewModel on each get. Holder keeps the single
 * shared provider instance.
 */
package app.episode.viewer.listeners;

import javax.inject.Provider;

public final class LoaderProvider implements Provider {

    public static final class Holder {
        public static final LoaderProvider INSTANCE = new LoaderProvider();
    }

    @Override
    public Object get() {
        return new EpisodeNowPlayingViewModel();
    }
}
