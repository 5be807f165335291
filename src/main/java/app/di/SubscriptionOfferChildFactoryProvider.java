/*
 * Each get call returns a new ChildFactory bound to the held SubscriptionOfferSubcomponent;
 * nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class SubscriptionOfferChildFactoryProvider implements Provider {

    public final AppComponent2.SubscriptionOfferSubcomponent component;

    public SubscriptionOfferChildFactoryProvider(AppComponent2.SubscriptionOfferSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChildFactory();
    }
}
