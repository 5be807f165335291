/*
 * Turns the injected Retrofit into an ApiService implementation through Retrofit.create. Each get
 * call calls create again and returns a new proxy, so sharing one instance is up to the caller's
 * scope.
 */
package app.di;

import app.api.ApiService;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SmashApiProvider implements Provider {

    public final ComponentUtils componentUtils;
    public final Provider<Retrofit> retrofitProvider;

    public SmashApiProvider(ComponentUtils componentUtils, Provider<Retrofit> retrofitProvider) {
        this.componentUtils = componentUtils;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = retrofitProvider.get();
        return (ApiService) retrofit.create(ApiService.class);
    }
}
