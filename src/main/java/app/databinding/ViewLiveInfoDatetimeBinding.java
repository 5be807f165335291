package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Date;

/**
 * Abstract binding holding four text views and two Date variables, item and title, that subclasses
 * set.
 */
public abstract class ViewLiveInfoDatetimeBinding extends ViewDataBinding {

    public abstract void setItem(Date item);

    public abstract void setTitle(Date title);

    // variables.

    public final TextView dateText;
    public final TextView countText;
    public Date mItem;
    public final TextView titleText;
    public Date mTitle;
    public final TextView subtitleText;

    /**
     * Of the six TextViews passed in, only date, count, title and subtitle are kept as fields.
     */
    public ViewLiveInfoDatetimeBinding(Object _bindingComponent, View _root, int _localFieldId, TextView dateText, TextView countText, TextView passwordLayout, TextView titleText, TextView stateText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldId);
        this.dateText = dateText;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dayView = titleText;
        this.monthView = countText;
        this.rangeView = subtitleText;
    }

    /**
     * The live's start and end, under the names the card's binding calls: the start is the item
     * (the date shown), the end the title (the range's other end).
     */
    public void setStartLiveAt(Date startLiveAt) {
        setItem(startLiveAt);
    }

    public void setEndLiveAt(Date endLiveAt) {
        setTitle(endLiveAt);
    }

    /**
     * The day (titleText), the month (countText) and the range (subtitleText) under the names the
     * day-and-month variant of the layout's binding reads.
     */
    public final TextView dayView;
    public final TextView monthView;
    public final TextView rangeView;
}
