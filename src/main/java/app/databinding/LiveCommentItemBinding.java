/*
 * Binds one live comment row. It takes three plain variables: showLive chooses vertical padding
 * and text appearance, showFree makes the status card clickable and focusable, and item supplies
 * the text, avatar URL and post type. The post type decides the card's background color. None of
 * the variables is observed, so changes arrive only through the setters. Each setter sets one
 * dirty bit and requests a rebind. executeBindings then applies only the groups of views tied to
 * the bits that were set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.UserSummary;

import app.content.model.LiveComment;
import app.content.model.PostType;
import app.ui.callbacks.BindingAdapters;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveCommentItemBinding extends ItemLiveCommentBinding  {

    @NonNull
    public final ShapeableImageView avatar;

    public LiveCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all five views are found through their binding tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private LiveCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots: this layout binds only plain variables, so onFieldChange has nothing
        // to track and always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[3]
            , (EmojiMaterialTextView) bindings[4]
            , (MaterialCardView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.avatar = (ShapeableImageView) bindings[2];
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.statusCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x8, which is part of every mask in executeBindings, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 24, 29 and 37 route to showFree, showLive and item. Any other id returns false, and
        // a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setShowFree((Boolean) variable);
        } else if (29 == variableId) {
            setShowLive((Boolean) variable);
        } else if (37 == variableId) {
            setItem((LiveComment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowFree(@Nullable Boolean ShowFree) {
        // Each setter stores its value, sets its own bit (0x2 here), notifies observers of its
        // property id and requests a rebind.
        this.mShowFree = ShowFree;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setShowLive(@Nullable Boolean ShowLive) {
        this.mShowLive = ShowLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable LiveComment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showLive = mShowLive;
        Boolean showFree = mShowFree;
        LiveComment item = mItem;
        boolean showLiveValue = false;
        int paddingVertical = 0;
        int textAppearance = 0;
        boolean showFreeValue = false;
        String itemText = null;
        PostType itemPostType = null;
        String itemUserThumbnailUrl = null;
        boolean showIsJoinComment = false;

        // 0x9 means showLive or full rebind. For example, setShowLive(true) selects the
        // quick-comment vertical padding and Headline4, while false or null selects the regular
        // padding and Body2.
        if ((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(showLive)
                showLiveValue = ViewDataBinding.safeUnbox(showLive);
                if (showLiveValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                paddingVertical = showLiveValue ? R.dimen.live_quick_comment_padding_vertical : R.dimen.live_comment_padding_vertical;
                textAppearance = showLiveValue ? R.attr.textAppearanceHeadline4 : R.attr.textAppearanceBody2;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read safeUnbox(showFree)
                showFreeValue = ViewDataBinding.safeUnbox(showFree);
        }
        // 0xc means item or full rebind. A null item leaves the text, thumbnail URL and post type
        // null, which counts as neither a join nor a first comment.
        if ((dirtyFlags & 0xcL) != 0) {
                    UserSummary itemUser = null;
                    if (item != null) {
                        itemText = item.getText();
                        itemUser = item.getUser();
                        itemPostType = item.getPostType();
                    }
                    itemUserThumbnailUrl = itemUser != null ? itemUser.getThumbnailUrl() : null;
                    showIsJoinComment = itemPostType == PostType.JOIN_COMMENT;
                if (showIsJoinComment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // The 0x100 bit is set above only when the item block ran and the post is not a join
        // comment. So this is true only for first comments, and it stays false when the item block
        // did not run.
        boolean showIsFirstComment = (dirtyFlags & 0x100L) != 0 && itemPostType == PostType.FIRST_COMMENT;
        int colorCardView = 0;
        if ((dirtyFlags & 0xcL) != 0) {
                // join and first comments are shown as system comments
                boolean isSystemComment = showIsJoinComment || showIsFirstComment;
                dirtyFlags |= isSystemComment ? 0x800L : 0x400L;
                int colorRes = isSystemComment ? R.color.live_system_comment_background : R.color.live_comment_background;
                // Resolves the color resource to an ARGB int through the card's Context. For
                // example, a JOIN_COMMENT or FIRST_COMMENT item gets the system background, and
                // any other type gets the regular one.
                colorCardView = this.cardView.getContext().getColor(colorRes);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setCardBackgroundColor(colorCardView);
            // Passes the account-circle drawable together with the thumbnail URL, which is null
            // when the item or its user is missing.
            BindingAdapters.loadImage(this.avatar, itemUserThumbnailUrl, R.drawable.ic_account_circle, null, false);
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            MaterialCardView card = this.cardView;
            // Both sides use the same fixed horizontal dimen. Only top and bottom use the dimen
            // chosen by showLive, converted to pixels by getDimensionPixelSize.
            card.setContentPadding(
                card.getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_padding_horizontal),
                card.getContext().getResources().getDimensionPixelSize(paddingVertical),
                card.getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_padding_horizontal),
                card.getContext().getResources().getDimensionPixelSize(paddingVertical)
            );
            BindingAdapters.setTextAppearance(this.titleText, textAppearance);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The status card takes clicks and focus only when showFree is true, and a null value
            // counts as false.
            this.statusCard.setClickable(showFreeValue);
            this.statusCard.setFocusable(showFreeValue);
        }
    }
    // dirty flags: 0x1 showLive, 0x2 showFree, 0x4 item, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
