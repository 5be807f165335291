/*
 * Assisted factory for the detail sheet's view model. Each create call pairs the given pick id
 * with a JaltaTraRepository taken from the holder's provider at that moment.
 */
package app.pick.viewer;

import app.data.repository.JaltaTraRepository;

public final class PickViewModelFactory implements PickDetailBottomSheetViewModel.PickDetailViewModelAssistedFactory {
    public final ProviderHolder holder;

    @Override
    public PickDetailBottomSheetViewModel create(long j) {
        JaltaTraRepository repository = this.holder.provider.get();
        return new PickDetailBottomSheetViewModel(j, repository);
    }

    public PickViewModelFactory(ProviderHolder providerHolder) {
        this.holder = providerHolder;
    }
}
