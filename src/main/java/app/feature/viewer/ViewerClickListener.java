/*
 * Wraps a no-argument function as a click listener. Each click calls the function once, and the
 * clicked view is not passed on.
 */
package app.feature.viewer;

import android.view.View;

import com.braterio.smash.feature.common.viewer.ViewerHeader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerClickListener implements View.OnClickListener {
    public final Function0 onClick;

    @Override
    public final void onClick(View view) {
        Function0 onClick = this.onClick;
        int defaultValue = ViewerHeader.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        onClick.invoke();
    }

    public ViewerClickListener(Function0 onClick) {
        this.onClick = onClick;
    }
}
