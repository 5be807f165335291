/*
 * Creates the UrlFetchApi implementation from the injected Retrofit on every get call. The base
 * URL and converters it uses come from whichever Retrofit the injected provider supplies.
 */
package app.di;

import app.api.UrlFetchApi;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SmashSubscribeApiProvider implements Provider {

    public final ComponentUtils componentUtils;
    public final Provider<Retrofit> retrofitProvider;

    public SmashSubscribeApiProvider(ComponentUtils componentUtils, Provider<Retrofit> retrofitProvider) {
        this.componentUtils = componentUtils;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        return (UrlFetchApi) retrofit.create(UrlFetchApi.class);
    }
}
