package app.di;

import android.app.Application;
import app.billing.callback.BillingManager;
import app.billing.callback.ItemProvider;

import javax.inject.Provider;

/**
 * Each get builds a new BillingManager on the Application and the item provider; the component
 * keeps the one instance the app shares.
 */
public final class BillingManagerProvider implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<ItemProvider> itemProviderProvider;

    public BillingManagerProvider(Provider<Application> applicationProvider, Provider<ItemProvider> itemProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.itemProviderProvider = itemProviderProvider;
    }

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        ItemProvider itemProvider = itemProviderProvider.get();
        return new BillingManager(application, itemProvider);
    }
}
