/*
 * Applies each new blocked-user state to the screen: the adapter gets the list, and any error goes
 * to the fragment's system notification view model.
 */
package app.blockuser;

import app.content.model.ErrorResult;

import com.braterio.smash.feature.settings.block_user.BlockUserFragment;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;

public final class BlockUserListObserver implements Observer {
    public final BlockUserAdapter $adapter;
    public final BlockUserFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BlockUserAdapter blockUserAdapter = this.$adapter;
        BlockUserFragment blockUserFragment = this.$fragment;
        BlockUserViewModel.UiModel uiModel = (BlockUserViewModel.UiModel) obj;
        KProperty<Object>[] delegatedProperties = BlockUserFragment.bindingProperties;
        // The list is submitted before the error check, so a state that carries both a list and an
        // error still refreshes the rows. A null error posts nothing and leaves only the list
        // update.
        blockUserAdapter.submitList(uiModel.blockUsers);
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
