/*
 * Creates LiveInfoDetailBottomSheetViewModel instances for a given live id and flag, passing along
 * whatever the held holder's provider returns at each create call.
 */
package app.live.viewer;

public final class StreamSessionFactory implements LiveInfoDetailBottomSheetViewModel.Factory {
    public final ProviderHolder2 provider;

    public StreamSessionFactory(ProviderHolder2 providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public LiveInfoDetailBottomSheetViewModel create(long liveId, boolean flag) {
        return new LiveInfoDetailBottomSheetViewModel(liveId, flag, this.provider.provider.get());
    }
}
