/*
 * Renders each LiveInfoViewModel.UiModel emission onto the live info fragment. Text fields and a
 * PlayLive list are copied into fragment fields, with empty strings and an empty list when the
 * detail or a field is null. When the detail has a group-viewing owner, the four constructor
 * adapters are rebuilt into a ConcatAdapter and given their lists. Share visibility is then synced
 * with the options menu, and an error is posted, shown as a region dialog, or answered by
 * navigating up.
 */
package app.liveinfo;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;

import app.content.model.ErrorResult;
import app.content.model.Live;
import app.content.model.LiveInfoDetail;
import app.content.model.LiveOwnerGroupViewing;
import app.content.cell.LiveGroupViewingAdapter;
import app.feature.dialog.SimpleAlertDialogFragment;

import com.braterio.smash.R;
import com.braterio.smash.feature.live_info.LiveInfoFragment;
import com.braterio.smash.model.PlayLive;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LiveInfoStateObserver implements Observer {
    public final LiveInfoFragment fragment;
    public final GroupViewingUserAdapter groupViewingUserRecyclerViewAdapter;
    public final LiveGroupViewingAdapter liveGroupViewingRecyclerViewAdapter;
    public final AddUserAdapter groupViewingAddUserRecyclerViewAdapter;
    public final MoreUserAdapter groupViewingMoreUserRecyclerViewAdapter;

    @Override
    public final void onChanged(Object o) {
        LiveInfoViewModel.UiModel uiModel = (LiveInfoViewModel.UiModel) o;
        LiveInfoDetail liveInfo = uiModel.liveInfo;
        String title;
        // A null detail and a null title both map to an empty title, so toolbarTitle is never left
        // null.
        if (liveInfo == null || (title = liveInfo.getTitle()) == null) {
            title = "";
        }
        fragment.toolbarTitle = title;
        String shareText;
        if (liveInfo == null || (shareText = liveInfo.getShareText()) == null) {
            shareText = "";
        }
        fragment.shareUrl = shareText;
        List lives = null;
        LiveOwnerGroupViewing ownerForTitle;
        if (liveInfo == null) {
            ownerForTitle = null;
        } else {
            ownerForTitle = liveInfo.getGroupViewing();
        }
        String inviteKey;
        // pageTitle takes the group-viewing owner's invite key, not a title. It is empty when
        // there is no detail, no owner or no key.
        if (ownerForTitle == null || (inviteKey = ownerForTitle.getInviteKey()) == null) {
            inviteKey = "";
        }
        fragment.pageTitle = inviteKey;
        LiveOwnerGroupViewing ownerForSubtitle;
        if (liveInfo == null) {
            ownerForSubtitle = null;
        } else {
            ownerForSubtitle = liveInfo.getGroupViewing();
        }
        String ownerShareText;
        if (ownerForSubtitle == null || (ownerShareText = ownerForSubtitle.getShareText()) == null) {
            ownerShareText = "";
        }
        fragment.pageSubtitle = ownerShareText;
        if (liveInfo != null) {
            Iterable liveContents = liveInfo.getLives();
            if (liveContents != null) {
                // The capacity is the iterable's size when it is a Collection, otherwise 10.
                ArrayList playLives = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(liveContents, 10));
                lives = playLives;
                // Each Live becomes a PlayLive with its id, its current image URL and the detail's
                // id. uiModel.liveInfo here is the same non-null liveInfo checked above.
                for (Live content : (Iterable<Live>) liveContents) {
                    // The two trailing nulls leave out the group viewing id and invite key
                    playLives.add(new PlayLive(content.getId(), content.getCurrentImageUrl(),
                            Long.valueOf(uiModel.liveInfo.getId()), null, null));
                }
            }
        }
        // A null detail or a null lives list yields EmptyList. For example, a detail with 3 lives
        // gives a 3-element PlayLive list.
        fragment.lives = lives == null ? EmptyList.INSTANCE : lives;

        LiveInfoDetail detail = uiModel.liveInfo;
        if (detail != null) {
            LiveOwnerGroupViewing groupViewingOwner = detail.getGroupViewing();
            if (groupViewingOwner != null) {
                // A fresh ConcatAdapter on each emission fixes the order: the add-user adapter
                // only when enabled, then the users, then the more-user adapter only when
                // getHasGvUserNext is true.
                ConcatAdapter concatAdapter = new ConcatAdapter();
                if (uiModel.enableGroupViewingAddUser) {
                    concatAdapter.addAdapter(groupViewingAddUserRecyclerViewAdapter);
                }
                concatAdapter.addAdapter(groupViewingUserRecyclerViewAdapter);
                if (groupViewingOwner.getHasGvUserNext()) {
                    concatAdapter.addAdapter(groupViewingMoreUserRecyclerViewAdapter);
                }
                fragment.getBinding().groupViewingOwnerList.setAdapter(concatAdapter);

                // Both lists are submitted only when an owner exists. Without one, the previous
                // adapter and lists stay as they were.
                groupViewingUserRecyclerViewAdapter.submitList(groupViewingOwner.getGroupViewingUsers());
                liveGroupViewingRecyclerViewAdapter.submitList(uiModel.groupViewings);
            }
        }

        // The menu is invalidated only when a known visibility differs from the current one, so
        // identical emissions don't rebuild it. A null isPublicLiveInfo leaves shareVisible
        // unchanged.
        if (uiModel.isPublicLiveInfo != null && !Intrinsics.areEqual(fragment.shareVisible, uiModel.isPublicLiveInfo)) {
            fragment.shareVisible = uiModel.isPublicLiveInfo;
            fragment.requireActivity().invalidateOptionsMenu();
        }
        // This runs after the title was set above, so while shareVisible is false, even from an
        // earlier emission, the toolbar title ends up empty.
        if (Boolean.FALSE.equals(fragment.shareVisible)) {
            fragment.toolbarTitle = "";
        }

        // Errors are acted on only once visibility is known. Public lives post any error.
        // Non-public lives show the region dialog on Conflict, navigate up on Gone, and ignore
        // other errors.
        ErrorResult error = uiModel.error;
        if (error != null) {
            Boolean isPublicLiveInfo = uiModel.isPublicLiveInfo;
            if (isPublicLiveInfo != null) {
                if (isPublicLiveInfo) {
                    fragment.getSystemNotificationViewModel().postError(error);
                } else if (error instanceof ErrorResult.ApiError.Conflict) {
                    Bundle args = app.support.tools.outline.NavArgsUtil.createArgs("SimpleAlertDialogFragment", "ERROR_PROHIBITED_REGION");
                    args.putString("ARG_TITLE_STRING", fragment.getString(R.string.L_LIVE_UNSUPPORTED_REGION));
                    args.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_FEATURE_UNSUPPORTED_REGION_MESSAGE));
                    args.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_OK));
                    SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
                    dialog.setArguments(args);
                    // The dialog is non-cancelable, so it is dismissed through its button.
                    dialog.setCancelable(false);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, SimpleAlertDialogFragment.class.getName());
                } else if (error instanceof ErrorResult.ApiError.Gone) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    controller.navigateUp();
                }
            }
        }
    }

    public LiveInfoStateObserver(LiveInfoFragment fragment,
                                 GroupViewingUserAdapter groupViewingUserRecyclerViewAdapter,
                                 LiveGroupViewingAdapter liveGroupViewingRecyclerViewAdapter,
                                 AddUserAdapter groupViewingAddUserRecyclerViewAdapter,
                                 MoreUserAdapter groupViewingMoreUserRecyclerViewAdapter) {
        this.fragment = fragment;
        this.groupViewingUserRecyclerViewAdapter = groupViewingUserRecyclerViewAdapter;
        this.liveGroupViewingRecyclerViewAdapter = liveGroupViewingRecyclerViewAdapter;
        this.groupViewingAddUserRecyclerViewAdapter = groupViewingAddUserRecyclerViewAdapter;
        this.groupViewingMoreUserRecyclerViewAdapter = groupViewingMoreUserRecyclerViewAdapter;
    }
}
