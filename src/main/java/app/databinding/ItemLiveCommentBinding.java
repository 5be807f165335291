/*
 * Abstract binding base for a card showing a LiveComment. It holds four views and three variables:
 * the item plus the show-free and show-live flags. Callers change the variables through the
 * abstract setters, and the getters only read the fields back.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.LiveComment;

/**
 * Base for a live card bound to a LiveComment. mShowFree and mShowLive are boxed, so they stay
 * null until their setters run.
 */
public abstract class ItemLiveCommentBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView cardView;
    public final EmojiMaterialTextView titleText;
    public final MaterialCardView statusCard;
    public LiveComment mItem;
    public Boolean mShowFree;
    public Boolean mShowLive;
    
    /**
     * The four views are stored under the same names as their arguments, and the first three
     * arguments go to ViewDataBinding.
     */
    public ItemLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, MaterialCardView cardView, EmojiMaterialTextView titleText,
        MaterialCardView statusCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.statusCard = statusCard;
    }
    /**
     * Returns whatever mItem holds, which is null if nothing has assigned it.
     */
    public LiveComment getItem() {
        return mItem;
    }

    public Boolean getShowFree() {
        return mShowFree;
    }

    public Boolean getShowLive() {
        return mShowLive;
    }

    public abstract void setItem(LiveComment Item);
    public abstract void setShowFree(Boolean ShowFree);
    public abstract void setShowLive(Boolean ShowLive);

}
