package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base. Of the four views passed in, only actionButton and recyclerView are kept as
 * fields.
 */
public abstract class BottomSheetImageQualityBinding extends ViewDataBinding {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final Button actionButton;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BottomSheetImageQualityBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , TextView headerText
        , TextView footerText
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
