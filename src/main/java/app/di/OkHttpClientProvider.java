/*
 * Builds an OkHttpClient that runs five application interceptors in a fixed order and uses
 * 10-second connect, read and write timeouts. Each get call creates a new client with new
 * interceptor instances.
 */
package app.di;

import app.di.network.DefaultHeadersInterceptor;
import app.di.network.ForwardInterceptor;
import app.di.network.NoopInterceptor;
import app.di.network.ProceedInterceptor;
import app.di.network.SessionCookieInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {

    public final ComponentUtils componentUtils;

    public OkHttpClientProvider(ComponentUtils componentUtils) {
        this.componentUtils = componentUtils;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so ForwardInterceptor
        // sees each outgoing request first and SessionCookieInterceptor last, and responses travel
        // back in reverse order. Reordering these lines changes which interceptor sees the others'
        // changes.
        builder.addInterceptor(new ForwardInterceptor());
        builder.addInterceptor(new ProceedInterceptor());
        builder.addInterceptor(new DefaultHeadersInterceptor());
        builder.addInterceptor(new NoopInterceptor());
        builder.addInterceptor(new SessionCookieInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        // three 10 second timeouts
        builder.connectTimeout(10L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        return builder.build();
    }
}
