package app.di;

import java.util.concurrent.TimeUnit;

import o.a.Provider;
import r.OkHttpClient;

/**
 * Builds a client with the same three 10-second settings as OkHttpClientProvider, but without its
 * five interceptor objects.
 */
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
        builder.y = r.p0.c.b("timeout", 10L, unit);
        builder.z = r.p0.c.b("timeout", 10L, unit);
        builder.A = r.p0.c.b("timeout", 10L, unit);
        return new OkHttpClient(builder);
    }
}
