package app.subscription.settings.listeners;

import android.content.res.Resources;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

/**
 * Creates a new SubscriptionPlanViewModel on every get(). The field named analyticsProvider
 * supplies the JaltaTraRepository, and the second provider supplies Resources.
 */
public final class SubscriptionPresenterFactory implements Provider {
    public final Provider<JaltaTraRepository> analyticsProvider;
    public final Provider<Resources> resourcesProvider;

    public SubscriptionPresenterFactory(Provider<JaltaTraRepository> provider, Provider<Resources> provider2) {
        this.analyticsProvider = provider;
        this.resourcesProvider = provider2;
    }

    @Override
    public Object get() {
        JaltaTraRepository jaltaTraRepository = this.analyticsProvider.get();
        Resources resources = this.resourcesProvider.get();
        return new SubscriptionPlanViewModel(jaltaTraRepository, resources);
    }
}
