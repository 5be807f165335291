/*
 * Builds a LiveGroupViewingAllUserBottomSheetViewModel for a given id, with a group-viewing
 * repository obtained from the holder's provider.
 */
package app.feature.dialog;

import app.data.repository.GroupViewingRepository;

public final class ViewModelFactory implements LiveGroupViewingAllUserBottomSheetViewModel.Factory {
    public final ViewModelHolder provider;

    @Override
    public LiveGroupViewingAllUserBottomSheetViewModel create(long id) {
        // The repository is fetched from the provider on every create call, so sharing depends on
        // how that provider is scoped.
        GroupViewingRepository groupViewingRepository = this.provider.userProvider.get();
        return new LiveGroupViewingAllUserBottomSheetViewModel(id, groupViewingRepository);
    }

    public ViewModelFactory(ViewModelHolder viewModelHolder) {
        this.provider = viewModelHolder;
    }
}
