/*
 * Click handler for one subscription plan row. It passes the clicked view and the item's link URL
 * to the adapter's onItemClickListener.
 */
package app.subscription.settings.listeners;

import android.view.View;

import app.content.model.PaidSubscription;
import app.content.model.TextContent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class SubscriptionItemClickListener implements View.OnClickListener {
    public final SubscriptionPlanAdapter adapter;
    public final TextContent item;

    public SubscriptionItemClickListener(SubscriptionPlanAdapter subscriptionPlanAdapter, TextContent textContent) {
        this.adapter = subscriptionPlanAdapter;
        this.item = textContent;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionPlanAdapter subscriptionPlanAdapter = this.adapter;
        TextContent textContent = this.item;
        Intrinsics.checkNotNullParameter(subscriptionPlanAdapter, "this$0");
        Intrinsics.checkNotNullParameter(textContent, "$item");
        Function2 onItemClickListener = subscriptionPlanAdapter.onItemClickListener;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The item is held as TextContent but cast to PaidSubscription here, so a row whose item
        // is another TextContent type throws ClassCastException. A null link URL fails the
        // checkNotNull that follows.
        String str = ((PaidSubscription) textContent).getLinkUrl();
        Intrinsics.checkNotNull(str);
        onItemClickListener.invoke(view, str);
    }
}
