/*
 * Builds a Retrofit instance for a fixed subscription host over the injected OkHttpClient. Each
 * get call fetches the client and builds a new Retrofit.
 */
package app.di;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class SubscribeRetrofitProvider implements Provider {

    public final ComponentUtils componentUtils;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public SubscribeRetrofitProvider(ComponentUtils componentUtils, Provider<OkHttpClient> okHttpClientProvider) {
        this.componentUtils = componentUtils;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // client(okHttpClient)
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.baseUrl("https://subscribe.backend.example");
        // No converter factory is added, so only Retrofit's built-in converters, such as the one
        // for ResponseBody, are available to interfaces created from this instance; other body
        // types fail when a method is resolved.
        return retrofitBuilder.build();
    }
}
