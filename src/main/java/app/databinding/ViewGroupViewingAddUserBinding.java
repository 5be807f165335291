/*
 * Abstract binding base for the group viewing add-user card, which keeps only its card view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

public abstract class ViewGroupViewingAddUserBinding extends ViewDataBinding  {

    /**
     * The value is set in the static block rather than inline, so DEFAULT_VALUE is not a
     * compile-time constant, and other classes read 0 from this field at run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialCardView cardView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewGroupViewingAddUserBinding(Object bindingComponent, View root, int localFieldCount, @NonNull FrameLayout frameLayout, @NonNull EmojiMaterialTextView commentText, @NonNull MaterialCardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

}
