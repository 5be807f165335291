/*
 * Builds LiveGroupViewingBottomSheetViewModel instances from two ids, taking the
 * PostHistoryRepository from TimerStoreProvider on each create call.
 */
package app.live.viewer;

import app.data.repository.PostHistoryRepository;

public final class TimerFactory implements LiveGroupViewingBottomSheetViewModel.Factory {
    public final TimerStoreProvider provider;

    public TimerFactory(TimerStoreProvider timerStoreProvider) {
        this.provider = timerStoreProvider;
    }

    @Override
    public LiveGroupViewingBottomSheetViewModel create(long firstId, long secondId) {
        PostHistoryRepository repository = this.provider.provider.get();
        // Both ids are passed on in the order they arrive.
        return new LiveGroupViewingBottomSheetViewModel(firstId, secondId, repository);
    }
}
