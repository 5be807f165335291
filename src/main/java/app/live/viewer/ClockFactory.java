/*
 * Builds LivePickCommentBottomSheetViewModel instances for a given id, taking the
 * PickStatusRepository from ClockStoreProvider when each one is created.
 */
package app.live.viewer;

import app.data.repository.PickStatusRepository;

public final class ClockFactory implements LivePickCommentBottomSheetViewModel.Factory {
    public final ClockStoreProvider provider;

    public ClockFactory(ClockStoreProvider clockStoreProvider) {
        this.provider = clockStoreProvider;
    }

    @Override
    public LivePickCommentBottomSheetViewModel create(long id) {
        // The repository is fetched on every create call; the factory does not keep one.
        PickStatusRepository repository = this.provider.provider.get();
        return new LivePickCommentBottomSheetViewModel(id, repository);
    }
}
