/*
 * Creates GroupViewingAddUserBottomSheetViewModel instances from two longs, two strings and a
 * share format, adding a GroupViewingRepository taken from the holder's provider on each create
 * call.
 */
package app.feature.dialog;

import app.content.model.ShareFormat;

public final class ShareDialogFactory implements GroupViewingAddUserBottomSheetViewModel.GroupViewingAddUserBottomSheetViewModelFactory {
    public final ShareDialogProviderHolder provider;

    public ShareDialogFactory(ShareDialogProviderHolder shareDialogProviderHolder) {
        this.provider = shareDialogProviderHolder;
    }

    @Override
    public GroupViewingAddUserBottomSheetViewModel create(long j2, long j3, String str, String str2, ShareFormat shareFormat) {
        // The arguments are passed on in the order received, and the repository is requested from
        // the provider on every call.
        return new GroupViewingAddUserBottomSheetViewModel(j2, j3, str, str2, shareFormat, this.provider.repositoryProvider.get());
    }
}
