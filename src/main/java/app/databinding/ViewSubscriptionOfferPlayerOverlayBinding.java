/*
 * Abstract binding base for the subscription offer overlay on the player, with one enabled flag
 * that a subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSubscriptionOfferPlayerOverlayBinding extends ViewDataBinding  {

    /**
     * Boxed, so it can be null as well as true or false; it starts null.
     */
    @Nullable
    public Boolean mIsEnabled;

    public ViewSubscriptionOfferPlayerOverlayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

}
