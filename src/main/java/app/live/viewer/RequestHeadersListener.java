/*
 * When the socket client reports a transport, attaches a "requestHeaders" listener to it that
 * passes the headers to a CookieHeaderHandler built from the cookie model.
 */
package app.live.viewer;

import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

public final class RequestHeadersListener implements Emitter.Listener {
    public final LiveViewModel.CookieModel emitter;

    @Override
    public final void call(Object... objArr) {
        LiveViewModel.CookieModel cookieModel = this.emitter;
        // The first argument is read without a length check, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        Object arg = objArr[0];
        Emitter transport;
        // Any first argument other than a Transport, including null, is ignored and no listener is
        // attached.
        if (arg instanceof Transport) {
            transport = (Transport) arg;
        } else {
            transport = null;
        }
        if (transport != null) {
            transport.on("requestHeaders", new CookieHeaderHandler(cookieModel));
        }
    }

    public RequestHeadersListener(LiveViewModel.CookieModel cookieModel) {
        this.emitter = cookieModel;
    }
}
