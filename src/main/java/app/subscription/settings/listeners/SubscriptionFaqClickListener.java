/*
 * Click handler for the FAQ entry on the subscription plan screen. It finds the fragment's
 * NavController, reads the localized FAQ title, and picks a help centre URL from the locale_ja
 * boolean resource. It then passes the title and URL as arguments to the web view destination.
 */
package app.subscription.settings.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.subscription_plan.SubscriptionPlanFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * On click, calls navigate() with the web view destination and a bundle holding an FAQ title
 * and a help URL chosen by locale.
 */
public final class SubscriptionFaqClickListener implements View.OnClickListener {
    public final SubscriptionPlanFragment fragment;

    public SubscriptionFaqClickListener(SubscriptionPlanFragment subscriptionPlanFragment) {
        this.fragment = subscriptionPlanFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionPlanFragment subscriptionPlanFragment = this.fragment;
        KProperty<Object>[] properties = SubscriptionPlanFragment.propertyRefs;
        Intrinsics.checkNotNullParameter(subscriptionPlanFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(subscriptionPlanFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(subscriptionPlanFragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        String title = subscriptionPlanFragment.getString(R.string.L_FAQ);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.L_FAQ)");
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // click must arrive while the fragment is attached.
        Context context = subscriptionPlanFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        String url;
        // The Japanese locale links to its own FAQ category
        if (context.getResources().getBoolean(R.bool.locale_ja)) {
            // The base comes from the smash.web.url system property, or from the default when the
            // property is unset. The category path is appended directly, so the base must end with
            // a slash.
            url = System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/categories/900000046143";
        } else {
            url = System.getProperty("smash.web.url", "https://help.example/") + "hc/ja/categories/900000386926";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        // The bundle keys title and url must match the argument names that the web view
        // destination reads.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        navController.navigate(R.id.navigate_to_web_view, bundle);
    }
}
