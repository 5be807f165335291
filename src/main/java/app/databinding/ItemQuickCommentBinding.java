/*
 * Abstract data binding base for a card row with one label: the card view is kept under two final
 * names, and the label is read back through getLabel while a subclass supplies the setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemQuickCommentBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    /**
     * The card under the name the impl reads.
     */
    public final MaterialCardView card;

    public String mLabel;

    public ItemQuickCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.card = cardView;
    }

    /**
     * Returns mLabel as stored, so it is null until something assigns it.
     */
    public String getLabel() {
        return mLabel;
    }

    public abstract void setLabel(String label);
}
