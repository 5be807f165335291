/*
 * Wraps a no-argument function as a click listener. Each click calls the function once, and the
 * clicked view is not passed on.
 */
package app.feature.viewer;

import android.view.View;

import com.braterio.smash.feature.common.viewer.LiveViewerHeader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        int defaultStyle = LiveViewerHeader.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(action, "$onClick");
        action.invoke();
    }

    public ActionClickListener(Function0 action) {
        this.action = action;
    }
}
