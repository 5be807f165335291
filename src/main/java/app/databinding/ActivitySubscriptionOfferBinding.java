/*
 * Abstract base binding for the subscription offer screen. It keeps the loading bar and accepts
 * the screen's view model under two setter names.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.subscription.offer.SubscriptionOfferViewModel;

public abstract class ActivitySubscriptionOfferBinding extends ViewDataBinding {
    public SubscriptionOfferViewModel liveInfo;
    public final ContentLoadingProgressBar loadingBar;

    public ActivitySubscriptionOfferBinding(Object bindingComponent, View view, int localFieldCount, ContentLoadingProgressBar contentLoadingProgressBar) {
        super(bindingComponent, view, localFieldCount);
        this.loadingBar = contentLoadingProgressBar;
    }

    /**
     * This method writes no field itself and only forwards to setViewModel. Which field holds the
     * model afterwards depends on the concrete setViewModel.
     */
    public void setLiveInfo(SubscriptionOfferViewModel subscriptionOfferViewModel) { setViewModel(subscriptionOfferViewModel); }

    /**
     * The view model as the layout's binding stores and sets it; setLiveInfo hands over to it.
     */
    public SubscriptionOfferViewModel mViewModel;

    public abstract void setViewModel(SubscriptionOfferViewModel viewModel);
}
