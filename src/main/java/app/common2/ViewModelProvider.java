/*
 * A shared Provider, created lazily through the Holder class, that returns a new ErrorViewModel on
 * every get call.
 */
package app.common2;

import javax.inject.Provider;

public final class ViewModelProvider implements Provider {

    public static final class Holder {
        public static final ViewModelProvider instance = new ViewModelProvider();
    }

    @Override
    public Object get() {
        return new ErrorViewModel();
    }
}
