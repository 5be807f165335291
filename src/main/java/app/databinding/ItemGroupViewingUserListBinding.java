/*
 * Abstract data-binding base for a group-viewing user row. The constructor keeps five views from
 * the inflated layout. Four nullable variables, three boxed flags and the user, are set only
 * through abstract setters that a subclass implements. The public getters read the protected
 * fields back, but the three flag getters do not each read the field of their own name. Changing
 * which field one setter stores into therefore changes what a different getter returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.GroupViewingUser;

/**
 * Base binding for a group-viewing user row in the list layout.
 */
public abstract class ItemGroupViewingUserListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EmojiMaterialTextView nameText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ShapeableImageView avatarImage;
    /**
     * Boxed and null until something stores a value, so null is a third state apart from false.
     */
    @Nullable
    protected Boolean isBlocked;
    @Nullable
    protected Boolean isFollowing;
    @Nullable
    protected Boolean isModerator;
    @Nullable
    protected GroupViewingUser viewingUser;

    /**
     * Each view argument is stored in the field of the same name, and the first three arguments go
     * to ViewDataBinding.
     */
    public ItemGroupViewingUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, Button actionButton, EmojiMaterialTextView nameText,
            MaterialCardView cardView, ShapeableImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
    }

    public abstract void setFollowing(@Nullable Boolean following);

    public abstract void setBlocked(@Nullable Boolean blocked);

    public abstract void setModerator(@Nullable Boolean moderator);

    public abstract void setViewingUser(@Nullable GroupViewingUser viewingUser);

    // Each getter reads the field its setter fills in GroupViewingUserBinding3: setFollowing keeps
    // its value in isModerator, setBlocked in isFollowing and setModerator in isBlocked.
    @Nullable
    public Boolean isFollowing() { return isModerator; }

    @Nullable
    public Boolean isBlocked() { return isFollowing; }

    @Nullable
    public Boolean isModerator() { return isBlocked; }

    /**
     * Unlike the three flag getters above, this one reads the field that matches its name.
     */
    @Nullable
    public GroupViewingUser getViewingUser() { return viewingUser; }
}
