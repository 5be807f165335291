/*
 * View click handler with an empty body, exposed as one shared INSTANCE because it stores nothing.
 */
package app.feature.dialog;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
