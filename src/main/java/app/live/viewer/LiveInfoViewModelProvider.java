/*
 * Provider that builds a new LiveInfoViewModel on every get(). InstanceHolder keeps a single
 * shared instance of the provider itself.
 */
package app.live.viewer;

import javax.inject.Provider;

public final class LiveInfoViewModelProvider implements Provider {
    @Override
    public Object get() {
        return new LiveInfoViewModel();
    }

    public static final class InstanceHolder {
        public static final LiveInfoViewModelProvider INSTANCE = new LiveInfoViewModelProvider();
    }
}
