/*
 * Abstract binding base for a share-target row showing an icon and a title from one ShareOption. A
 * subclass implements setItem, getItem reads the mItem field back, and the inflate pair creates
 * instances from R.layout.item_share_sns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.content.model.ShareOption;
import com.braterio.smash.R;

/**
 * Base for a list item with an icon and a title bound from a ShareOption.
 */
public abstract class ItemShareSnsBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block, so it is not a compile-time constant and cannot serve as a
     * case label.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * Assigning this field directly marks nothing dirty. Only setItem can trigger a rebind.
     */
    public ShareOption mItem;

    /**
     * Both views are kept as given, and the three leading arguments go to ViewDataBinding.
     */
    public ItemShareSnsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setItem(ShareOption item);

    @NonNull
    public static ItemShareSnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareSnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShareSnsBinding>inflateInternal(inflater, R.layout.item_share_sns, root, attachToRoot, component);
    }

    /**
     * Returns the raw field, which is null when nothing has been stored.
     */
    public ShareOption getItem() {
        return mItem;
    }
}
