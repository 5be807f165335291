/*
 * Supplies LiveUiViewModel instances for injection; each get builds a new one, and Holder keeps
 * one shared provider.
 */
package app.live.viewer;

import javax.inject.Provider;

public final class SessionProvider implements Provider<LiveUiViewModel> {

    public static final class Holder {
        public static final SessionProvider INSTANCE = new SessionProvider();
    }

    @Override
    public LiveUiViewModel get() {
        return new LiveUiViewModel();
    }
}
