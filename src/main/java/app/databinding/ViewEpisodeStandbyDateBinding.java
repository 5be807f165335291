/*
 * Abstract binding base for an episode's standby date panel. It keeps the root layout and four
 * text views, exposes two of those views under a second name each, and holds the date and live
 * status that a subclass sets through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.content.model.LiveStatus2;

import java.util.Date;

public abstract class ViewEpisodeStandbyDateBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView weekdayText;
    @NonNull
    public final TextView yearText;
    @Nullable
    public Date date;
    @Nullable
    public LiveStatus2 info;
    /**
     * Seven text views come in, but endTimeText, startTimeText and statusText are not kept. The
     * argument order differs from the field order, so match each assignment by parameter name when
     * editing.
     */
    public ViewEpisodeStandbyDateBinding(Object component, View rootView, int localFieldCount, ConstraintLayout rootLayout, TextView weekdayText, TextView monthText, TextView endTimeText, TextView yearText, TextView timeText, TextView startTimeText, TextView statusText) {
        super(component, rootView, localFieldCount);
        this.rootLayout = rootLayout;
        this.weekdayText = weekdayText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.timeText = timeText;
        this.dayText = yearText;
        this.placeholderText = timeText;
    }

    /**
     * Both variables start null until these setters are called.
     */
    public abstract void setDate(@Nullable Date arg1);

    public abstract void setInfo(@Nullable LiveStatus2 arg1);

    /**
     * The day of the month (the yearText argument) and the text shown when there is no date (the
     * timeText argument), under the names the layout's bindings read.
     */
    public final TextView dayText;
    public final TextView placeholderText;
}
