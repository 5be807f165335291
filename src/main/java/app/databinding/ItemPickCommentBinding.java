/*
 * Abstract binding base for a posted-pick comment row, holding five views and one PostedPick
 * variable. A subclass fills the variable through setPostedPick, and getPostedPick reads the field
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;

public abstract class ItemPickCommentBinding extends ViewDataBinding {

    public final EmojiMaterialTextView titleView;
    public final EmojiMaterialTextView subtitleView;
    public final ShapeableImageView thumbnailView;
    public final TextView timeView;
    public final ShapeableImageView avatarView;
    /**
     * Public and not final, so writing it directly is a plain field store that triggers no rebind.
     */
    public PostedPick mPostedPick;

    /**
     * The Barrier argument is accepted but not stored, and the five other views are kept under
     * their own names.
     */
    public ItemPickCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, EmojiMaterialTextView titleView, EmojiMaterialTextView subtitleView, ShapeableImageView thumbnailView, TextView timeView, ShapeableImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.timeView = timeView;
        this.avatarView = avatarView;
    }

    public abstract void setPostedPick(PostedPick postedPick);

    public PostedPick getPostedPick() {
        return mPostedPick;
    }
}
