package app.di;

import app.di.network.DefaultHeadersInterceptor;
import app.di.network.ForwardInterceptor;
import app.di.network.NoopInterceptor;
import app.di.network.ProceedInterceptor;
import app.di.network.SessionCookieInterceptor;

import java.util.concurrent.TimeUnit;

import o.a.Provider;
import r.OkHttpClient;

/**
 * Builds a new client on every get. Sharing one instance depends on how this provider is scoped.
 */
public final class OkHttpClientProvider implements Provider {

    public final ComponentUtils componentUtils;

    public OkHttpClientProvider(ComponentUtils componentUtils) {
        this.componentUtils = componentUtils;
    }

    @Override
    public Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The five objects are passed in this fixed order; moving one changes the order they are
        // registered in.
        builder.a(new ForwardInterceptor());
        builder.a(new ProceedInterceptor());
        builder.a(new DefaultHeadersInterceptor());
        builder.a(new NoopInterceptor());
        builder.a(new SessionCookieInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        // three 10 second timeouts
        builder.y = r.p0.c.b("timeout", 10L, unit);
        // Same 10-second value as the line above. Change all three together to keep them equal.
        builder.z = r.p0.c.b("timeout", 10L, unit);
        builder.A = r.p0.c.b("timeout", 10L, unit);
        return new OkHttpClient(builder);
    }
}
