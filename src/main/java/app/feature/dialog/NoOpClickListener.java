/*
 * View click handler with an empty body, reused through one stateless INSTANCE.
 */
package app.feature.dialog;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
