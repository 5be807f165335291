package app.login;

import com.braterio.smash.feature.login.WebLoginActivity;

/**
 * Holds the web login activity and declares no members of its own.
 */
public final class WebLoginCallback implements k.u.y.c.c_2 {
    public final WebLoginActivity activity;

    public WebLoginCallback(WebLoginActivity activity) {
        this.activity = activity;
    }
}
