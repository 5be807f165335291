package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a checkbox row. A subclass implements the setters.
 */
public abstract class ItemRadioButtonCellBinding extends ViewDataBinding {
    public String mLabel;

    public String mValue;

    /**
     * A boxed Boolean, so it can be null, which is distinct from false, until setChecked is
     * called.
     */
    public Boolean mChecked;

    public View.OnClickListener mOnClick;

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

}
