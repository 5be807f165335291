package app.di;

import app.api.SmashApi;
import app.data.repository.DefaultSettingRepository;

import javax.inject.Provider;

/**
 * Each get wraps the current SmashApi in a new DefaultSettingRepository, so nothing is cached
 * here.
 */
public final class ApiRepositoryProvider implements Provider {

    public final Provider<SmashApi> apiProvider;

    public ApiRepositoryProvider(Provider<SmashApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        SmashApi api = apiProvider.get();
        return new DefaultSettingRepository(api);
    }
}
