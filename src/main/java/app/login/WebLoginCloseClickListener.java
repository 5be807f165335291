/*
 * Closes the web login screen when its close button is tapped by finishing the activity. No result
 * is set here, so the caller receives whatever result the activity already holds, or
 * RESULT_CANCELED if none was set.
 */
package app.login;

import android.app.Activity;
import android.view.View;

import com.braterio.smash.feature.login.WebLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoginCloseClickListener implements View.OnClickListener {

    public final WebLoginActivity activity;

    public WebLoginCloseClickListener(WebLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultResult = WebLoginActivity.defaultResult;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
