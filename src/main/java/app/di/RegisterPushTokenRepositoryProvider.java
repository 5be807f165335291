package app.di;

import app.api.SmashApi;
import app.data.repository.DefaultUserRepository;
import app.workmanager.PushTokenRegisterManager;

import javax.inject.Provider;

/**
 * Each get returns a new DefaultUserRepository built from the API and the push token register
 * manager. Both are fetched on every call.
 */
public final class RegisterPushTokenRepositoryProvider implements Provider {

    public final Provider<SmashApi> apiProvider;
    public final Provider<PushTokenRegisterManager> pushTokenRegisterManagerProvider;

    public RegisterPushTokenRepositoryProvider(Provider<SmashApi> apiProvider, Provider<PushTokenRegisterManager> pushTokenRegisterManagerProvider) {
        this.apiProvider = apiProvider;
        this.pushTokenRegisterManagerProvider = pushTokenRegisterManagerProvider;
    }

    @Override
    public Object get() {
        SmashApi api = apiProvider.get();
        PushTokenRegisterManager pushTokenRegisterManager = pushTokenRegisterManagerProvider.get();
        return new DefaultUserRepository(api, pushTokenRegisterManager);
    }
}
