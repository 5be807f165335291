/*
 * Creates a new DefaultUserRepository on each get call from an ApiService and a
 * PushTokenRegisterManager, both taken fresh from their providers at call time.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultUserRepository;
import app.workmanager.PushTokenRegisterManager;

import javax.inject.Provider;

public final class RegisterPushTokenRepositoryProvider implements Provider {

    public final Provider<ApiService> apiProvider;
    public final Provider<PushTokenRegisterManager> pushTokenRegisterManagerProvider;

    public RegisterPushTokenRepositoryProvider(Provider<ApiService> apiProvider, Provider<PushTokenRegisterManager> pushTokenRegisterManagerProvider) {
        this.apiProvider = apiProvider;
        this.pushTokenRegisterManagerProvider = pushTokenRegisterManagerProvider;
    }

    @Override
    public Object get() {
        ApiService api = apiProvider.get();
        PushTokenRegisterManager pushTokenRegisterManager = pushTokenRegisterManagerProvider.get();
        // Both dependencies are resolved before construction, so an exception from either provider
        // ends get before a repository exists; arguments follow the constructor order of api
        // first, then manager.
        return new DefaultUserRepository(api, pushTokenRegisterManager);
    }
}
