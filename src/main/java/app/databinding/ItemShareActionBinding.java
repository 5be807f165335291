/*
 * Abstract binding base for a share row showing an avatar and a name bound from one ShareOption.
 * Two names reach the same variable: setItem forwards to the abstract setUser, and getItem returns
 * the user field. Code using the item names and code using the user names therefore see one value.
 * Inflation goes through the inflate pair for R.layout.item_share_action.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.content.model.ShareOption;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;

/**
 * Base for an avatar row. The bound user is a ShareOption, and subclasses fill the avatar and name
 * from it.
 */
public abstract class ItemShareActionBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, so it is final but not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView nameText;
    @Bindable
    public ShareOption user;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemShareActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView avatar, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /**
     * Implementations must accept null.
     */
    public abstract void setUser(@Nullable ShareOption user);

    @NonNull
    public static ItemShareActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemShareActionBinding>inflateInternal(inflater, R.layout.item_share_action, root, attachToRoot, component);
    }

    /**
     * The bound option under the name the cell type writes; setItem hands it to setUser.
     */
    @Nullable
    public ShareOption getItem() {
        // Reads the user field directly rather than through any other getter.
        return user;
    }

    /**
     * Adds no logic of its own, and null is passed straight through to setUser.
     */
    public void setItem(@Nullable ShareOption item) {
        setUser(item);
    }
}
