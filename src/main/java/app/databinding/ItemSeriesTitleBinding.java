package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.content.model.SeriesTitleContent;

import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

public abstract class ItemSeriesTitleBinding extends ViewDataBinding {
    /**
     * It is assigned in the static block, so it is not a compile-time constant. Other classes read
     * it at run time and cannot use it as a switch label.
     */
    public static final int DEFAULT_STATE;

    public SeriesTitleContent mItem;

    public final TextView labelText;

    public final EmojiMaterialTextView primaryText;

    public final EmojiMaterialTextView secondaryText;

    static {
        DEFAULT_STATE = 0;
    }

    public ItemSeriesTitleBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        TextView labelText,
        EmojiMaterialTextView primaryText,
        EmojiMaterialTextView secondaryText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.labelText = labelText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(SeriesTitleContent item);
}
