package app.live.viewer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

/**
 * Registers CookieHeaderHandler on the transport's "requestHeaders" event.
 */
public final class RequestHeadersListener implements n.a.c.a.a_2 {
    public final LiveViewModel.CookieModel emitter;

    @Override
    public final void a(Object... objArr) {
        LiveViewModel.CookieModel cookieModel = this.emitter;
        LiveFragment.Companion companion = LiveFragment.companion;
        // Only the first argument is read; an empty array throws ArrayIndexOutOfBoundsException.
        Object arg = objArr[0];
        n.a.c.a transport;
        if (arg instanceof n.a.d.a.u_2) {
            transport = (n.a.d.a.u_2) arg;
        } else {
            transport = null;
        }
        // Arguments of any other type are ignored.
        if (transport != null) {
            transport.c("requestHeaders", new CookieHeaderHandler(cookieModel));
        }
    }

    public RequestHeadersListener(LiveViewModel.CookieModel cookieModel) {
        this.emitter = cookieModel;
    }
}
