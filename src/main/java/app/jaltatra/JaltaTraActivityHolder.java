package app.jaltatra;

import com.braterio.smash.feature.pick_post.JaltaTraActivity;

/**
 * Holds the JaltaTraActivity it was created with and adds no behaviour of its own.
 */
public final class JaltaTraActivityHolder implements k.u.y.c.c_2 {
    public final JaltaTraActivity activity;

    public JaltaTraActivityHolder(JaltaTraActivity jaltaTraActivity) {
        this.activity = jaltaTraActivity;
    }
}
