/*
 * A shared Provider, created lazily through the Holder class, that returns a new
 * SubscriptionViewModel on every get call.
 */
package app.common2;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {

    public static final class Holder {
        public static final ServiceProvider instance = new ServiceProvider();
    }

    @Override
    public Object get() {
        return new SubscriptionViewModel();
    }
}
