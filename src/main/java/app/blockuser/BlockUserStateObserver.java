/*
 * Reacts to each unblock result in three independent steps: it shows a success message, records
 * the unblocked id in the view model's excluded ids, and posts any error. Any combination of the
 * three can run for a single value, always in that order.
 */
package app.blockuser;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.settings.block_user.BlockUserFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;

public final class BlockUserStateObserver implements Observer {
    public final BlockUserFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BlockUserFragment blockUserFragment = this.$fragment;
        BlockUserViewModel.UnblockModel unblockModel = (BlockUserViewModel.UnblockModel) obj;
        KProperty<Object>[] delegatedProperties = BlockUserFragment.bindingProperties;
        Boolean bool = unblockModel.isUnblockSuccessful;
        // A null or false flag shows no message; only an explicit true does.
        if (bool != null && bool.booleanValue()) {
            ErrorViewModel systemNotificationViewModel = blockUserFragment.getSystemNotificationViewModel();
            String message = blockUserFragment.getString(R.string.L_USER_REMOVE_BLOCK_SUCCESS);
            systemNotificationViewModel.postMessage(message);
        }
        Number number = unblockModel.unblockUserId;
        if (number != null) {
            long longValue = number.longValue();
            // The excluded ids live in the view model, so the change outlives this observer and
            // reaches anything observing that LiveData.
            BlockUserViewModel blockUserViewModel = blockUserFragment.getBlockUserViewModel();
            List<Long> userIds = blockUserViewModel.excludedUserIds.getValue();
            // With no list yet (null value) the unblocked id is dropped and not recorded. Example:
            // ids [3, 7] and unblocked id 3 become [7] and then [7, 3], so the id ends up last.
            if (userIds != null) {
                // Remove first so the id is held only once
                userIds.remove(Long.valueOf(longValue));
                userIds.add(Long.valueOf(longValue));
                // The same list object is changed in place and set back; calling setValue still
                // notifies observers of the LiveData.
                blockUserViewModel.excludedUserIds.setValue(userIds);
            }
        }
        ErrorResult errorResult = unblockModel.error;
        if (errorResult != null) {
            blockUserFragment.getSystemNotificationViewModel().postError(errorResult);
        }
    }

    public BlockUserStateObserver(BlockUserFragment blockUserFragment) {
        this.$fragment = blockUserFragment;
    }
}
