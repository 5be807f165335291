/*
 * Wraps a one-argument function as a click listener, passing the clicked view to that function on
 * each click.
 */
package app.feature.viewer;

import android.view.View;

import com.braterio.smash.feature.common.viewer.PickViewerHeader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final Function1 listener;

    @Override
    public final void onClick(View view) {
        Function1 listener = this.listener;
        int defaultStyle = PickViewerHeader.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The view is checked for null first, so a null view throws before the function is called.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        listener.invoke(view);
    }

    public ViewClickListener(Function1 listener) {
        this.listener = listener;
    }
}
