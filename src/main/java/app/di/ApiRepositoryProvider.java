/*
 * Supplies a new DefaultSettingRepository on every get call, built around the ApiService fetched
 * from the injected provider at that moment.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.DefaultSettingRepository;

import javax.inject.Provider;

public final class ApiRepositoryProvider implements Provider {

    public final Provider<ApiService> apiProvider;

    public ApiRepositoryProvider(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ApiService api = apiProvider.get();
        return new DefaultSettingRepository(api);
    }
}
