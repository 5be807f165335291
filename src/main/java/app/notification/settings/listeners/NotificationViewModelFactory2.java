/*
 * Provider that builds a new NotificationViewModel on every get(). It takes the JaltaTraRepository
 * from the wrapped provider at call time, not at construction.
 */
package app.notification.settings.listeners;

import app.data.repository.JaltaTraRepository;

import javax.inject.Provider;

public final class NotificationViewModelFactory2 implements Provider {
    public final Provider<JaltaTraRepository> provider;

    public NotificationViewModelFactory2(Provider<JaltaTraRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        JaltaTraRepository jaltaTraRepository = this.provider.get();
        return new NotificationViewModel(jaltaTraRepository);
    }
}
