/*
 * Builds a SubscriptionOfferViewModel for the long argument passed to create, fetching a
 * BillingRepository from the holder's provider anew on each call.
 */
package app.subscription.offer;

public final /* synthetic */ class ModelFactory implements SubscriptionOfferViewModel.SubscriptionOfferViewModelFactory {
    public final /* synthetic */ ModelSourceHolder f$0;

    public /* synthetic */ ModelFactory(ModelSourceHolder holder) {
        this.f$0 = holder;
    }

    @Override
    public final SubscriptionOfferViewModel create(long j) {
        return new SubscriptionOfferViewModel(j, this.f$0.source.get());
    }
}
