/*
 * Adds the session's cookies as a Cookie header to the header map that a socket event passes as
 * its first argument.
 */
package app.live.viewer;

import java.util.Map;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public final class CookieHeaderHandler implements Emitter.Listener {
    public final LiveViewModel.CookieModel model;

    public CookieHeaderHandler(LiveViewModel.CookieModel model) {
        this.model = model;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object... args) {
        Object headers = args[0];
        Map map;
        // only a mutable header map can take the cookie
        if (headers instanceof Map && (!(headers instanceof KMappedMarker) || headers instanceof KMutableMap)) {
            map = (Map) headers;
        } else {
            map = null;
        }
        if (map != null) {
            // put replaces any Cookie entry already in the map.
            map.put("Cookie", this.model.session.getCookies());
        }
    }
}
