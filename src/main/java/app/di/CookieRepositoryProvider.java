package app.di;

import app.api.UrlFetchApi;
import app.data.repository.DefaultCookieRepository;

import javax.inject.Provider;

/**
 * Each get wraps the current UrlFetchApi in a new DefaultCookieRepository; nothing is cached here.
 */
public final class CookieRepositoryProvider implements Provider {

    public final Provider<UrlFetchApi> apiProvider;

    public CookieRepositoryProvider(Provider<UrlFetchApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        UrlFetchApi api = apiProvider.get();
        return new DefaultCookieRepository(api);
    }
}
