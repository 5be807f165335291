/*
 * Holds the BillingRepository provider that ModelFactory reads each time it creates a subscription
 * offer view model.
 */
package app.subscription.offer;

import app.data.repository.BillingRepository;

import javax.inject.Provider;

public final class ModelSourceHolder {
    public final Provider<BillingRepository> source;

    public ModelSourceHolder(Provider<BillingRepository> provider) {
        this.source = provider;
    }
}
