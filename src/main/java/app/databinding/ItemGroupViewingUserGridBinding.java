/*
 * Holds typed references to the avatar image and card of one user tile in the group viewing grid,
 * plus the GroupViewingUser bound to that tile, which has an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.model.GroupViewingUser;

public abstract class ItemGroupViewingUserGridBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final MaterialCardView cardView;

    public GroupViewingUser user;

    /**
     * The arguments come card first, then image, which is the opposite of the field order.
     * Swapping them at a call site would not compile, because the two types differ.
     */
    public ItemGroupViewingUserGridBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView card, ShapeableImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = card;
        this.avatarImage = imageView;
    }

    public abstract void setUser(GroupViewingUser value);
}
