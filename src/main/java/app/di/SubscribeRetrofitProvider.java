package app.di;

import o.a.Provider;
import r.OkHttpClient;
import network.Retrofit;

/**
 * Retrofit for the subscribe host, with no converter factory added. The Moshi adapters set up for
 * SmashApi do not apply here.
 */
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
        retrofitBuilder.b = okHttpClient;
        retrofitBuilder.baseUrl("https://subscribe.backend.example");
        return retrofitBuilder.build();
    }
}
