package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a subscription plan row with four text variables. The two label views found
 * by id are passed in but not stored.
 */
public abstract class ItemSubscriptionPlanBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    /**
     * The same button, under the name the adapter uses.
     */
    @NonNull
    public final Button confirmPlanButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @Nullable
    public String thirdTextField;
    @Nullable
    public String secondTextField;
    @Nullable
    public String extraText;
    /**
     * Holds the fourth text. Not public, so the adapter's firstText goes through setFirstText.
     */
    @Nullable
    protected String firstText;

    public ItemSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextView detailText, TextView valueText, TextView paymentMethodText,
            TextView labelText, TextView subscriptionPlanText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.confirmPlanButton = button;
        this.detailText = detailText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    public abstract void setFirstText(@Nullable String firstText);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setThirdText(@Nullable String thirdText);

    public abstract void setFourthText(@Nullable String fourthText);

    // Getters of the four texts, read where the setters store them.

    @Nullable
    public String getFirstText() {
        return thirdTextField;
    }

    @Nullable
    public String getSecondText() {
        return secondTextField;
    }

    @Nullable
    public String getThirdText() {
        return extraText;
    }

    @Nullable
    public String getFourthText() {
        return firstText;
    }
}
