/*
 * Builds a plain OkHttpClient with no interceptors and 10-second connect, read and write timeouts.
 * Each get call returns a new client, so connection pools are not shared between calls.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DefaultOkHttpClientProvider implements Provider {

    public final ComponentUtils componentUtils;

    public DefaultOkHttpClientProvider(ComponentUtils componentUtils) {
        this.componentUtils = componentUtils;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // three 10 second timeouts
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        return builder.build();
    }
}
