/*
 * Opens the live fragment's socket connection whenever the view model emits a cookie model that
 * holds a cookie. It builds a socket from the cookie's URL, stores it in the fragment's
 * socketClient field, and, if that socket is not yet connected while a live is shown, registers
 * the request-header, connection, live lifecycle, comment, blocked-user and error listeners before
 * calling connect. All listeners except the header one receive the fragment, so socket events act
 * on the fragment's state.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import app.content.model.Cookie;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LiveSocketConnector implements Observer {
    public final LiveFragment fragment;

    public LiveSocketConnector(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            LiveFragment liveFragment = this.fragment;
            LiveViewModel.CookieModel cookieModel = (LiveViewModel.CookieModel) obj;
            Intrinsics.checkNotNullParameter(liveFragment, "this$0");
            Cookie cookie = cookieModel.cookie;
            if (cookie != null) {
                String cookieUrl = cookie.getUrl();
                // A malformed cookie URL throws URISyntaxException, a checked exception, which the
                // catch below rethrows unchanged.
                URI uri = new URI(cookieUrl);
                IO.Options options = new IO.Options();
                Socket socket = IO.socket(uri, options);
                // Each cookie model with a cookie replaces the stored socket, and this happens
                // before the connected check below.
                liveFragment.socketClient = socket;
                Intrinsics.checkNotNull(socket);
                // Handlers are added and connect is started only when the socket is not
                // connected and a live is shown.
                if (!socket.connected() && liveFragment.currentLive != null) {
                    Socket client = liveFragment.socketClient;
                    Intrinsics.checkNotNull(client);
                    // This listener gets the cookie model and is registered on the socket's io()
                    // rather than on the socket itself.
                    client.io().on("transport", new RequestHeadersListener(cookieModel));
                    Emitter emitter = liveFragment.socketClient;
                    Intrinsics.checkNotNull(emitter);
                    // Listeners are attached before connect() so that the connect event and early
                    // messages already have a handler.
                    emitter.on("connect", new LiveConnectListener(liveFragment));
                    emitter.on("liveStart", new LiveStartListener(liveFragment));
                    emitter.on("liveEnd", new LiveEndSocketListener(liveFragment));
                    emitter.on("liveGVComment", new CommentSocketListener(liveFragment));
                    emitter.on("liveGVBlockedUser", new LiveBlockedUserListener(liveFragment));
                    emitter.on("disconnect", new DisconnectListener(liveFragment));
                    emitter.on("connect_error", new ConnectErrorListener(liveFragment));
                    emitter.on("connect_timeout", new ConnectTimeoutHandler(liveFragment));
                    Socket connectingClient = liveFragment.socketClient;
                    Intrinsics.checkNotNull(connectingClient);
                    connectingClient.connect();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
