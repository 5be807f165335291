/*
 * Each get call returns a new PickPlayerViewModel; only the provider itself is shared, through the
 * nested holder's INSTANCE.
 */
package app.pick.viewer;

import javax.inject.Provider;

public final class ViewerSingletonProvider implements Provider {

    public static final class SingletonHolder {
        public static final ViewerSingletonProvider INSTANCE = new ViewerSingletonProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PickPlayerViewModel();
    }
}
