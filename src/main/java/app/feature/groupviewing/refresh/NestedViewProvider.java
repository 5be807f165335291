/*
 * Returns a new PlaybackViewModel on every get() call. SingletonHolder keeps one shared instance
 * of this provider, not of the view model.
 */
package app.feature.groupviewing.refresh;

import javax.inject.Provider;

public final class NestedViewProvider implements Provider<PlaybackViewModel> {

    public static final class SingletonHolder {
        public static final NestedViewProvider instance = new NestedViewProvider();
    }

    @Override
    public PlaybackViewModel get() {
        return new PlaybackViewModel();
    }
}
