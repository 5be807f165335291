/*
 * Binds one PostedPick into a card: a nickname title that falls back to a default string, the
 * comment text, a formatted time, a thumbnail image and an avatar image loaded with the
 * ic_account_circle drawable as an extra argument. setPostedPick() sets bit 0x1, invalidateAll()
 * sets 0x2, and executeBindings() recomputes and reapplies all five views when either is set; bits
 * 0x4 and 0x8 record whether the nickname was present or empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.callbacks.BindingAdapters;
import app.util.DateFormatter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;

import java.util.Date;

public class PostedPickBindingImpl extends ItemPickCommentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has no expression and takes slot 6, the last of the seven-entry bindings
        // array.
        sViewsWithIds.put(R.id.barrier, 6);
    }
    public long mDirtyFlags = -1L;
    public final MaterialCardView rootCard;

    public PostedPickBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PostedPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: changes made to the same PostedPick object are not observed, and only
        // setPostedPick() or invalidateAll() trigger a rebind.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (EmojiMaterialTextView) bindings[2]
            , (EmojiMaterialTextView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            );
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.timeView.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 54 is the only id this layout accepts; others return false.
        if (54 == variableId) {
            setPostedPick((PostedPick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPostedPick(PostedPick PostedPick) {
        this.mPostedPick = PostedPick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clear under the lock so a setPostedPick() during this pass sets a fresh bit for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PostedPick postedPick = mPostedPick;
        long pickFlags = dirtyFlags & 0x3L;
        String postedPickUserThumbnailUrl;
        String postedPickComment;
        String postedPickUserNickname;
        String postedPickThumbnailImageUrl;
        boolean userNicknameEmpty;
        String timeAgo;

        if (pickFlags != 0L) {
            Date postedPickPostedAt;
            // A null pick nulls every field: the comment clears, the nickname falls back to the
            // default string, and the images and time are computed from null.
            if (postedPick != null) {
                postedPickUserThumbnailUrl = postedPick.getUserThumbnailUrl();
                postedPickComment = postedPick.getComment();
                postedPickUserNickname = postedPick.getUserNickname();
                postedPickThumbnailImageUrl = postedPick.getThumbnailImageUrl();
                postedPickPostedAt = postedPick.getPostedAt();
            } else {
                postedPickPostedAt = null;
                postedPickUserThumbnailUrl = null;
                postedPickComment = null;
                postedPickUserNickname = null;
                postedPickThumbnailImageUrl = null;
            }

            // isEmpty is true for both null and "", so either gives the default nickname.
            userNicknameEmpty = TextUtils.isEmpty(postedPickUserNickname);
            // Computed only on a pass with 0x1 or 0x2 pending, so the label is not refreshed on
            // its own between rebinds.
            timeAgo = DateFormatter.formatTimeAgo(getRoot().getContext(), postedPickPostedAt);

            if (pickFlags != 0L) {
                if(userNicknameEmpty) {
                        // 0x8 and 0x4 record whether the nickname was empty or present in this
                        // pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            timeAgo = null;
            postedPickUserThumbnailUrl = null;
            postedPickComment = null;
            postedPickUserNickname = null;
            postedPickThumbnailImageUrl = null;
            userNicknameEmpty = false;
        }
        long bindFlags = dirtyFlags & 0x3L;
        String userNickname;
        if (bindFlags != 0L) {
            // Example: a nickname of "" shows the L_DEFAULT_USER_NICKNAME string, while "abc"
            // shows "abc".
            userNickname = userNicknameEmpty ? (titleView.getResources().getString(R.string.L_DEFAULT_USER_NICKNAME)) : postedPickUserNickname;
        } else {
            userNickname = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, userNickname);
            TextViewBindingAdapter.setText(this.subtitleView, postedPickComment);
            BindingAdapters.loadImage(this.thumbnailView, postedPickThumbnailImageUrl, null, null, false);
            TextViewBindingAdapter.setText(this.timeView, timeAgo);
            // The avatar load passes ic_account_circle where the thumbnail load passes null.
            BindingAdapters.loadImage(this.avatarView, postedPickUserThumbnailUrl, R.drawable.ic_account_circle, null, false);
        }
    }
}
