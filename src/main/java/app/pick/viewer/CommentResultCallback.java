/*
 * Applies an edited comment, returned from another screen, to the pick video currently shown by a
 * PickViewerFragment. On an OK result it reads the comment extra and finds the child
 * PickVideoFragment whose tag is built from the current pick's id. It then replaces the PostedPick
 * in that fragment's view model with a copy that carries the new comment.
 */
package app.pick.viewer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.braterio.smash.feature.pick_viewer.PickVideoFragment;
import com.braterio.smash.feature.pick_viewer.PickViewerFragment;
import com.braterio.smash.model.PostedPick;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CommentResultCallback implements ActivityResultCallback {
    public final PickViewerFragment viewer;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        PickViewerFragment this$0 = this.viewer;
        ActivityResult result = (ActivityResult) obj;
        KProperty<Object>[] kPropertyArr = PickViewerFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; cancelled or other results leave the pick untouched.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            String stringExtra = intent == null ? null : intent.getStringExtra("EXTRA_UPDATED_PICK_COMMENT");
            PickVideoFragment pickVideoFragment = null;
            // z stays true for a missing or empty extra, so only a non-empty comment is applied
            // and an empty string never overwrites the current one.
            boolean z = true;
            if (stringExtra != null) {
                if (stringExtra.length() != 0) {
                    z = false;
                }
            }
            if (!z) {
                PostedPick currentPick = this$0.getCurrentPick();
                if (currentPick != null) {
                    // The tag is "f" followed by the pick id; pick 42, for example, is looked up
                    // as "f42". If no child fragment has that tag, or that fragment is not a
                    // PickVideoFragment, nothing is updated.
                    Fragment findFragmentByTag = this$0.getChildFragmentManager().findFragmentByTag(Intrinsics.stringPlus("f", Long.valueOf(currentPick.getId())));
                    if (findFragmentByTag instanceof PickVideoFragment) {
                        pickVideoFragment = (PickVideoFragment) findFragmentByTag;
                    }
                    if (pickVideoFragment != null) {
                        Intrinsics.checkNotNull(stringExtra);
                        PickVideoViewModel pickVideoViewModel = (PickVideoViewModel) pickVideoFragment.pickVideoViewModel.getValue();
                        Objects.requireNonNull(pickVideoViewModel);
                        Intrinsics.checkNotNullParameter(stringExtra, "comment");
                        MutableLiveData<PostedPick> mutableLiveData = pickVideoViewModel.mutablePick;
                        PostedPick postedPick = mutableLiveData.getValue();
                        // mutablePick must already hold a pick, since this check throws
                        // NullPointerException when it is empty.
                        Intrinsics.checkNotNull(postedPick);
                        // PostedPick is rebuilt field by field in constructor order, with only the
                        // comment replaced. Any field added to PostedPick must be carried over
                        // here as well. Setting a new instance on the LiveData notifies its
                        // observers.
                        mutableLiveData.setValue(new PostedPick(postedPick.getId(), stringExtra, postedPick.getThumbnailImageUrl(), postedPick.getStreamingUrl(), postedPick.getPostedAt(), postedPick.getPickType(), postedPick.getMedia(), postedPick.getPermission(), postedPick.getPermissionSupplement(), postedPick.getShareText(), postedPick.getUserId(), postedPick.getUserNickname(), postedPick.getUserThumbnailUrl(), postedPick.getEpisode(), postedPick.getLive()));
                    }
                }
            }
        }
    }

    public CommentResultCallback(PickViewerFragment pickViewerFragment) {
        this.viewer = pickViewerFragment;
    }
}
