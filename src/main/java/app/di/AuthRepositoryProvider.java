package app.di;

import app.api.ApiService;
import app.data.repository.DefaultAuthRepository;

import javax.inject.Provider;

/**
 * Each get wraps the current ApiService in a new DefaultAuthRepository; nothing is cached here.
 */
public final class AuthRepositoryProvider implements Provider {

    public final Provider<ApiService> apiProvider;

    public AuthRepositoryProvider(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        ApiService api = apiProvider.get();
        return new DefaultAuthRepository(api);
    }
}
