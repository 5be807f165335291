/*
 * Provider that returns a new PlayerModeViewModel on each get. Holder keeps the single shared
 * provider instance.
 */
package app.episode.viewer.listeners;

import javax.inject.Provider;

public final class ViewerStateProvider implements Provider {

    public static final class Holder {
        public static final ViewerStateProvider INSTANCE = new ViewerStateProvider();
    }

    @Override
    public Object get() {
        return new PlayerModeViewModel();
    }
}
