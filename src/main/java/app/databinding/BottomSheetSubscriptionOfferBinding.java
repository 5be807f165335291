/*
 * Abstract base binding for the subscription offer bottom sheet, bound to one SubscriptionPlan.
 * The constructor stores the buttons, texts and plan card, then gives five of them a second name
 * the sheet reads, so each pair always refers to the same view. Static inflate methods build the
 * binding from bottom_sheet_subscription_offer.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.model.SubscriptionPlan;
import com.braterio.smash.R;

public abstract class BottomSheetSubscriptionOfferBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * getPlan reads this field, which stays null until the concrete setPlan assigns it.
     */
    public SubscriptionPlan mPlan;

    public final Button primaryButton;
    public final TextView priceText;
    public final TextView periodText;
    public final Button secondaryButton;
    public final MaterialCardView planCard;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * hintText and noteText are accepted, but no field keeps them.
     */
    public BottomSheetSubscriptionOfferBinding(Object bindingComponent, View root, int localFieldCount
        , TextView hintText
        , Button primaryButton
        , TextView priceText
        , TextView periodText
        , Button secondaryButton
        , MaterialCardView planCard
        , TextView titleText
        , TextView noteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.priceText = priceText;
        this.periodText = periodText;
        this.secondaryButton = secondaryButton;
        this.planCard = planCard;
        this.titleText = titleText;
        // Alias mapping: periodText becomes descriptionText, titleText becomes freeMonthText,
        // priceText becomes subscribeText, the plan card becomes subscribeButton, and
        // secondaryButton becomes restoreButton.
        this.descriptionText = periodText;
        this.freeMonthText = titleText;
        this.subscribeText = priceText;
        // subscribeButton is typed MaterialCardView because it is the plan card, so clicks on it
        // are the card's own clicks.
        this.subscribeButton = planCard;
        this.restoreButton = secondaryButton;
    }
    public abstract void setPlan(SubscriptionPlan Plan);

    @NonNull
    public static BottomSheetSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates bottom_sheet_subscription_offer and returns its binding, attached to root when
        // attachToRoot is true.
        return ViewDataBinding.<BottomSheetSubscriptionOfferBinding>inflateInternal(inflater, R.layout.bottom_sheet_subscription_offer, root, attachToRoot, component);
    }

    /**
     * The same views under the names the layout's binding and the sheet read: the plan's
     * description, its free months, the subscribe text inside the subscribe card, the subscribe
     * card and the restore button.
     */
    public final TextView descriptionText;
    public final TextView freeMonthText;
    public final TextView subscribeText;
    public final MaterialCardView subscribeButton;
    public final Button restoreButton;

    public SubscriptionPlan getPlan() {
        return mPlan;
    }
}
