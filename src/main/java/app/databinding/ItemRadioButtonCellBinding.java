package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a checkbox row. A subclass implements the setters. The subtitle variable is
 * the row's main label (titleText); the title variable is its description (subtitleText).
 */
public abstract class ItemRadioButtonCellBinding extends ViewDataBinding {
    public String label;

    public String description;

    /**
     * A boxed Boolean, so it can be null, which is distinct from false, until setChecked is
     * called.
     */
    public Boolean checked;

    public View.OnClickListener clickListener;

    public final CheckBox checkBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemRadioButtonCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setChecked( Boolean checked);

    public abstract void setOnClick( View.OnClickListener onClick);

    public abstract void setTitle( String title);

    public abstract void setSubtitle( String subtitle);

    // Getters and setters under the names the adapter reads (check, click, title, subtitle).

    public Boolean getCheck() {
        return checked;
    }

    public void setCheck(Boolean check) {
        setChecked(check);
    }

    public View.OnClickListener getClick() {
        return clickListener;
    }

    public void setClick(View.OnClickListener click) {
        setOnClick(click);
    }

    public String getTitle() {
        return description;
    }

    public String getSubtitle() {
        return label;
    }
}
