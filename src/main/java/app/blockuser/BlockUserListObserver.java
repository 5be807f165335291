package app.blockuser;

import app.content.model.ErrorResult;

import com.braterio.smash.feature.settings.block_user.BlockUserFragment;

import k.r.j0;

import kotlin.reflect.KProperty;

/**
 * Shows the blocked users from each UiModel in the adapter and posts its error, if present,
 * through the fragment's notification view model.
 */
public final class BlockUserListObserver implements j0 {
    public final BlockUserAdapter $adapter;
    public final BlockUserFragment $fragment;

    @Override // k.r.j0
    public final void d(Object obj) {
        BlockUserAdapter blockUserAdapter = this.$adapter;
        BlockUserFragment blockUserFragment = this.$fragment;
        BlockUserViewModel.UiModel uiModel = (BlockUserViewModel.UiModel) obj;
        KProperty<Object>[] delegatedProperties = BlockUserFragment.bindingProperties;
        // Applied before the error check, so the list is shown even when error is set.
        blockUserAdapter.w(uiModel.blockUsers);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            blockUserFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }

    public BlockUserListObserver(BlockUserAdapter blockUserAdapter, BlockUserFragment blockUserFragment) {
        this.$adapter = blockUserAdapter;
        this.$fragment = blockUserFragment;
    }
}
