package app.login;

import com.braterio.smash.feature.login.WebLoginActivity;

/**
 * The fallback when the web login cannot navigate up: it closes the activity, as its close button
 * does.
 */
public final class WebLoginCallback implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    public final WebLoginActivity activity;

    public WebLoginCallback(WebLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigateUp() {
        activity.finish();
        return true;
    }
}
