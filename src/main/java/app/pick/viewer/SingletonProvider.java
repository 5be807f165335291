/*
 * Each get call returns a new SelectedPickViewModel; only the provider itself is shared, through
 * the nested holder's INSTANCE.
 */
package app.pick.viewer;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    public static final class SingletonHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new SelectedPickViewModel();
    }
}
