/*
 * Builds a new DefaultSubscriptionRepository on each get call from an ApiService and an
 * ItemProvider, each fetched from its own provider at call time. Whether those inputs are shared
 * between calls depends on the providers passed in.
 */
package app.di;

import app.api.ApiService;
import app.billing.callback.ItemProvider;
import app.data.repository.DefaultSubscriptionRepository;

import javax.inject.Provider;

public final class BillingRepositoryProvider implements Provider {

    public final Provider<ApiService> apiProvider;
    public final Provider<ItemProvider> itemProviderProvider;

    public BillingRepositoryProvider(Provider<ApiService> apiProvider, Provider<ItemProvider> itemProviderProvider) {
        this.apiProvider = apiProvider;
        this.itemProviderProvider = itemProviderProvider;
    }

    @Override
    public Object get() {
        ApiService api = apiProvider.get();
        ItemProvider itemProvider = itemProviderProvider.get();
        // Both dependencies are resolved before construction, so an exception from either provider
        // stops get before any repository is created.
        return new DefaultSubscriptionRepository(api, itemProvider);
    }
}
