package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import app.content.model.Cookie;
import p.m.c.h;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * When a cookie arrives, builds or reuses a socket for the cookie's URL, wires live events to the
 * fragment and starts connecting. A null cookie does nothing.
 */
public final class LiveSocketConnector implements k.r.j0 {
    public final LiveFragment fragment;

    public LiveSocketConnector(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void d(Object obj) {
        try {
            LiveFragment liveFragment = this.fragment;
            LiveViewModel.CookieModel cookieModel = (LiveViewModel.CookieModel) obj;
            LiveFragment.Companion companion = LiveFragment.companion;
            h.e(liveFragment, "this$0");
            Cookie cookie = cookieModel.cookie;
            if (cookie != null) {
                String cookieUrl = cookie.url;
                Logger ioLogger = n.a.b.b_2.a;
                URI uri = new URI(cookieUrl);
                n.a.b.b_2.a options = new n.a.b.b_2.a();
                Pattern pattern = n.a.b.t_2.a;
                String scheme = uri.getScheme();
                // String.matches needs a whole match, so only http, https, ws or wss are kept.
                // Anything else, or no scheme, becomes https.
                if (scheme == null || !scheme.matches("^https?|wss?$")) {
                    scheme = "https";
                }
                int port = uri.getPort();
                // A missing port is set to 80 or 443, depending on which scheme pattern matches.
                // Other schemes keep -1 and get no port in the rebuilt URL.
                if (port == -1) {
                    if (n.a.b.t_2.a.matcher(scheme).matches()) {
                        port = 80;
                    } else if (n.a.b.t_2.b.matcher(scheme).matches()) {
                        port = 443;
                    }
                }
                String rawPath = uri.getRawPath();
                // An empty path becomes "/", so the socket key is never empty.
                if (rawPath == null || rawPath.length() == 0) {
                    rawPath = "/";
                }
                String rawUserInfo = uri.getRawUserInfo();
                String rawQuery = uri.getRawQuery();
                String rawFragment = uri.getRawFragment();
                String host = uri.getHost();
                // With no parsed host, the host is taken from group 2 of the authority pattern. A
                // missing or unmatched authority throws.
                if (host == null) {
                    String rawAuthority = uri.getRawAuthority();
                    if (rawAuthority == null) {
                        throw new RuntimeException("unable to parse the host from the authority");
                    }
                    Matcher matcher = n.a.b.t_2.c.matcher(rawAuthority);
                    if (!matcher.matches()) {
                        throw new RuntimeException("unable to parse the host from the authority");
                    }
                    host = matcher.group(2);
                }
                URL url;
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(scheme);
                    sb.append("://");
                    sb.append(rawUserInfo != null ? rawUserInfo + "@" : "");
                    sb.append(host);
                    sb.append(port != -1 ? ":" + port : "");
                    sb.append(rawPath);
                    sb.append(rawQuery != null ? "?" + rawQuery : "");
                    sb.append(rawFragment != null ? "#" + rawFragment : "");
                    url = new URL(sb.toString());
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
                URI normalizedUri;
                try {
                    normalizedUri = url.toURI();
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                String protocol = url.getProtocol();
                int urlPort = url.getPort();
                if (urlPort == -1) {
                    if (n.a.b.t_2.a.matcher(protocol).matches()) {
                        urlPort = 80;
                    } else if (n.a.b.t_2.b.matcher(protocol).matches()) {
                        urlPort = 443;
                    }
                }
                String cacheKey = new StringBuilder().append(protocol).append("://").append(url.getHost()).append(":").append(urlPort).toString();
                String path = url.getPath();
                ConcurrentHashMap<String, n.a.b.d> ioInstances = n.a.b.b_2.b;
                // This is a cache hit only if the manager already holds a socket for this exact
                // path. In that case a fresh manager is made and not cached.
                boolean cached = ioInstances.containsKey(cacheKey) && ioInstances.get(cacheKey).w.containsKey(path);
                n.a.b.d manager;
                if (cached) {
                    Logger logger = n.a.b.b_2.a;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(String.format("ignoring socket cache for %s", new Object[]{normalizedUri}));
                    }
                    manager = new n.a.b.d(normalizedUri, options);
                } else {
                    if (!ioInstances.containsKey(cacheKey)) {
                        Logger logger = n.a.b.b_2.a;
                        if (logger.isLoggable(Level.FINE)) {
                            logger.fine(String.format("new io instance for %s", new Object[]{normalizedUri}));
                        }
                        // putIfAbsent keeps whichever manager was stored first if two callers
                        // race.
                        ioInstances.putIfAbsent(cacheKey, new n.a.b.d(normalizedUri, options));
                    }
                    manager = ioInstances.get(cacheKey);
                }
                String query = url.getQuery();
                // The URL query goes into the options only when they hold none yet.
                if (query != null && (options.m == null || options.m.isEmpty())) {
                    options.m = query;
                }
                path = url.getPath();
                n.a.b.n_2 socket = manager.w.get(path);
                if (socket == null) {
                    n.a.b.n_2 created = new n.a.b.n_2(manager, path, options);
                    // If another caller stored a socket for this path first, that one is used. The
                    // connecting and connect handlers are then added only once, by the caller that
                    // created it.
                    n.a.b.n_2 existing = manager.w.putIfAbsent(path, created);
                    if (existing != null) {
                        socket = existing;
                    } else {
                        socket = created;
                        created.c("connecting", new n.a.b.k_2(manager, manager, created));
                        created.c("connect", new n.a.b.l_2(manager, created, manager, path));
                    }
                }
                liveFragment.socketClient = socket;
                h.c(socket);
                // Handlers are added and connect is started only when the socket's d_4 flag is
                // clear and a live is shown.
                if (!socket.d_4 && liveFragment.currentLive != null) {
                    n.a.b.n_2 client = liveFragment.socketClient;
                    h.c(client);
                    // This listener gets the cookie model and is registered on the socket's g_3
                    // rather than on the socket itself.
                    client.g_3.c("transport", new RequestHeadersListener(cookieModel));
                    n.a.c.a emitter = liveFragment.socketClient;
                    h.c(emitter);
                    emitter.c("connect", new LiveConnectListener(liveFragment));
                    emitter.c("liveStart", new LiveStartListener(liveFragment));
                    emitter.c("liveEnd", new LiveEndSocketListener(liveFragment));
                    emitter.c("liveGVComment", new CommentSocketListener(liveFragment));
                    emitter.c("liveGVBlockedUser", new LiveBlockedUserListener(liveFragment));
                    emitter.c("disconnect", new DisconnectListener(liveFragment));
                    emitter.c("connect_error", new ConnectErrorListener(liveFragment));
                    emitter.c("connect_timeout", new ConnectTimeoutHandler(liveFragment));
                    n.a.b.n_2 connectingClient = liveFragment.socketClient;
                    h.c(connectingClient);
                    // Connecting starts only after every handler is registered, so early connect
                    // or error events reach the fragment.
                    connectingClient.h();
                }
            }
        } catch (Throwable thrown) {
            // Any exception, including the host and URL parse failures above, reaches the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
