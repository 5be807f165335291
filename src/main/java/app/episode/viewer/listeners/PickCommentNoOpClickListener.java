/*
 * Shared stateless click listener that does nothing. Setting it still makes the view clickable, so
 * the click is swallowed.
 */
package app.episode.viewer.listeners;

import android.view.View;

public final class PickCommentNoOpClickListener implements View.OnClickListener {
    public static final PickCommentNoOpClickListener INSTANCE = new PickCommentNoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Consumes the click without doing anything.
    }
}
