package app.login;

import com.braterio.smash.feature.login.WebLoginActivity;

/**
 * Holds the web login activity and declares no members of its own.
 */
public final class WebLoginCallback implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    public final WebLoginActivity activity;

    public WebLoginCallback(WebLoginActivity activity) {
        this.activity = activity;
    }
}
