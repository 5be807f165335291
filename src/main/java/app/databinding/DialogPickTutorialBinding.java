package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPickTutorialBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final Button confirmButton;

    /**
     * Only confirm is stored. The title, message and image arguments are passed in but dropped.
     */
    public DialogPickTutorialBinding(Object bindingComponent, View root, int localFieldCount, Button confirm, TextView title, TextView message, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirm;
    }

}
