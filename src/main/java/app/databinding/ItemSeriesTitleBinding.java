/*
 * Abstract binding base for a series title row with a label and two emoji text views, bound from
 * one SeriesTitleContent item. A subclass implements setItem. The two static inflate methods
 * create an instance from R.layout.item_series_title, and the shorter one fills in
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.content.model.SeriesTitleContent;

import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

public abstract class ItemSeriesTitleBinding extends ViewDataBinding {
    /**
     * It is assigned in the static block, so it is not a compile-time constant. Other classes read
     * it at run time and cannot use it as a switch label.
     */
    public static final int DEFAULT_STATE;

    /**
     * Public and mutable; writing it directly is a plain field store and does not go through
     * setItem.
     */
    public SeriesTitleContent item;

    public final TextView labelText;

    public final EmojiMaterialTextView primaryText;

    public final EmojiMaterialTextView secondaryText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The three views are stored in argument order under the same names, and bindingComponent,
     * view and localFieldCount go to ViewDataBinding.
     */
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

    @NonNull
    public static ItemSeriesTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSeriesTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, so no cast is needed at the call site.
        return ViewDataBinding.<ItemSeriesTitleBinding>inflateInternal(inflater, R.layout.item_series_title, root, attachToRoot, component);
    }
}
