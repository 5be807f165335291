/*
 * Builds a new NetworkStateViewModel on every get call; SingletonHolder keeps one shared
 * DelegateProvider instance.
 */
package app.main;

public final class DelegateProvider implements javax.inject.Provider {
    @Override public Object get() {
        return new NetworkStateViewModel();
    }

    public static final class SingletonHolder {
        public static final DelegateProvider instance = new DelegateProvider();
    }
}
