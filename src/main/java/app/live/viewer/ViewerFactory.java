package app.live.viewer;

import app.data.repository.JaltaTraRepository;

public final class ViewerFactory implements ViewerViewModel.Factory {
    public final ViewerProvider providerHolder;

    public ViewerFactory(ViewerProvider providerHolder) {
        this.providerHolder = providerHolder;
    }

    @Override // app.android.core.feature.live.ViewerViewModel.Factory
    public ViewerViewModel create(long id) {
        JaltaTraRepository jaltaTraRepository = this.providerHolder.chatProvider.get();
        return new ViewerViewModel(id, jaltaTraRepository);
    }
}
