/*
 * Creates a LivePickSelectBottomSheetViewModel for a given id, fetching a JaltaTraRepository from
 * ViewerProvider on each call.
 */
package app.live.viewer;

import app.data.repository.JaltaTraRepository;

public final class ViewerFactory implements LivePickSelectBottomSheetViewModel.Factory {
    public final ViewerProvider providerHolder;

    public ViewerFactory(ViewerProvider providerHolder) {
        this.providerHolder = providerHolder;
    }

    @Override // app.live.viewer.LivePickSelectBottomSheetViewModel.Factory
    public LivePickSelectBottomSheetViewModel create(long id) {
        // get() is called on every create, so each view model receives whatever instance the
        // provider returns at that moment.
        JaltaTraRepository jaltaTraRepository = this.providerHolder.chatProvider.get();
        return new LivePickSelectBottomSheetViewModel(id, jaltaTraRepository);
    }
}
