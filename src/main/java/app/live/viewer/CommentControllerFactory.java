/*
 * Builds a LivePickShareBottomSheetViewModel for a given id, calling the holder's provider on each
 * create call to obtain the repository.
 */
package app.live.viewer;

public final class CommentControllerFactory implements LivePickShareBottomSheetViewModel.Factory {
    public final CommentProviderHolder providerHolder;

    @Override
    public LivePickShareBottomSheetViewModel create(long id) {
        return new LivePickShareBottomSheetViewModel(id, this.providerHolder.provider.get());
    }

    public CommentControllerFactory(CommentProviderHolder commentProviderHolder) {
        this.providerHolder = commentProviderHolder;
    }
}
