package app.jaltatra;

import androidx.navigation.ui.AppBarConfiguration;
import com.braterio.smash.feature.pick_post.JaltaTraActivity;

/**
 * Holds the JaltaTraActivity it was created with and adds no behaviour of its own.
 */
public final class JaltaTraActivityHolder implements AppBarConfiguration.OnNavigateUpListener {
    public final JaltaTraActivity activity;

    public JaltaTraActivityHolder(JaltaTraActivity jaltaTraActivity) {
        this.activity = jaltaTraActivity;
    }

    /**
     * Up from the start destination leaves the screen, as the close button shows.
     */
    @Override
    public boolean onNavigateUp() {
        activity.finish();
        return true;
    }
}
