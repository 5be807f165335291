/*
 * Drives a pick viewer screen with an included load-error layout. Setters store onRetry (bit 0x8),
 * viewState (0x10), coverUrl (0x20) and viewerModel (0x40), and invalidateAll sets 0x80. Changes
 * to errorView (0x1), viewerModel.pick (0x2) and viewState.uiModels (0x4) arrive through
 * onFieldChange. executeBindings reads the current LiveData values, re-registers their observers,
 * and updates loading, error, image, text and visibility views for each group of bits that
 * changed. The error binding is invalidated, checked for pending work, executed and given the
 * lifecycle owner together with this one, and its retry click reaches the onRetry function.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.model.PickContent;
import app.content.model.PickMediaKind;
import app.content.model.ThumbnailSource;
import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.pick.viewer.PickVideoViewModel;
import app.ui.callbacks.BindingAdapters;
import app.ui.callbacks.ErrorRetryListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.PostedPick;

import kotlin.jvm.functions.Function0;

public class PickPlayerBinding extends FragmentPickVideoBinding implements ErrorRetryListener.ErrorRetryHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots, and the view_load_error layout is included under the root at slot
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"view_load_error"}, new int[] {12}, new int[] {com.braterio.smash.R.layout.view_load_error});
        sViewsWithIds = new SparseIntArray();
        // These views are located by id with no bound expressions: guidelines in slots 13 and 14,
        // player view 15, content container 16, detail button 17.
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_begin, 13);
        sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 14);
        sViewsWithIds.put(com.braterio.smash.R.id.player_view, 15);
        sViewsWithIds.put(com.braterio.smash.R.id.play_content_container, 16);
        sViewsWithIds.put(com.braterio.smash.R.id.pick_detail_button, 17);
    }
    // state
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback2;

    public PickPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PickPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ShapeableImageView) bindings[9]
            , (FrameLayout) bindings[11]
            , (ShapeableImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (ContentLoadingProgressBar) bindings[2]
            , (TextView) bindings[4]
            , (EmojiMaterialTextView) bindings[10]
            , (FrameLayout) bindings[1]
            , (Button) bindings[17]
            , (MaterialCardView) bindings[8]
            , (MaterialCardView) bindings[16]
            , (PlayerView) bindings[15]
            , (EmojiMaterialTextView) bindings[7]
            , (ImageView) bindings[3]
            , (EmojiMaterialTextView) bindings[6]
            , (ViewLoadErrorBinding) bindings[12]
            );
        this.userThumbnailImage.setTag(null);
        this.bottomContainer.setTag(null);
        this.pickImage.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.deniedText.setTag(null);
        this.commentText.setTag(null);
        this.videoContainer.setTag(null);
        this.commentCard.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        setContainedBinding(this.errorView);
        root.setTag(com.braterio.smash.R.id.dataBinding, this);

        // Created once with this binding as handler and source id 1. _internalCallbackOnClick
        // reads mOnRetry only when it runs, so a later setOnRetry takes effect without a new
        // listener.
        mCallback2 = new ErrorRetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides setting full-rebind bit 0x80, invalidateAll also invalidates errorView
                // so the included layout's bindings rerun too.
                mDirtyFlags = 0x80L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding counts as pending for this binding as well.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 50, 56, 66 and 70 select onRetry, viewState, coverUrl and viewerModel; any other id
        // returns false.
        if (50 == variableId) {
            setOnRetry((Function0) variable);
        } else if (56 == variableId) {
            setViewState((PlaybackViewModel) variable);
        } else if (66 == variableId) {
            setCoverUrl((String) variable);
        } else if (70 == variableId) {
            setViewerModel((PickVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnRetry(Function0 OnRetry) {
        this.mOnRetry = OnRetry;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public void setViewState(PlaybackViewModel ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    /**
     * The layout binds no expression to profile or title.
     */
    @Override
    public void setProfile(Function0 Profile) {
        this.mProfile = Profile;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setCoverUrl(String CoverUrl) {
        this.mCoverUrl = CoverUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setViewerModel(PickVideoViewModel ViewerModel) {
        this.mViewerModel = ViewerModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is errorView, 1 the pick LiveData
        // (updateLiveDataRegistration slot 1), 2 the uiModels LiveData (slot 2).
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ViewLoadErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewerModelPick((LiveData<PostedPick>) object, fieldId);
            case 2 :
                return onChangeViewStateUiModels((LiveData<PlaybackViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ViewLoadErrorBinding ErrorView, int fieldId) {
        // Only fieldId 0 marks a change; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewerModelPick(LiveData<PostedPick> ViewerModelPick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateUiModels(LiveData<PlaybackViewModel.UiModel> ViewStateUiModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Function0 onRetry = mOnRetry;
        // With no onRetry set, a retry click does nothing.
        if (onRetry != null) {
            onRetry.invoke();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under one lock means changes arriving during this pass
            // set fresh bits and cause another pass.
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        PlaybackViewModel viewState = mViewState;
        String coverUrl = mCoverUrl;
        PickVideoViewModel viewerModel = mViewerModel;
        // Mask 0x94 is uiModels change 0x4, viewState change 0x10 or full rebind 0x80.
        long viewStateDirty = dirtyFlags & 0x94L;
        boolean isLoaded;
        boolean isLoading;
        int errorVisibility;
        if (viewStateDirty != 0L) {
            LiveData<PlaybackViewModel.UiModel> viewStateUiModels;
            if (viewState != null) {
                viewStateUiModels = viewState.uiModels;
            } else {
                viewStateUiModels = null;
            }
            // Re-registering each pass keeps slot 2 observing the uiModels LiveData of whichever
            // viewState is current.
            updateLiveDataRegistration(2, viewStateUiModels);
            PlaybackViewModel.UiModel uiModel;
            if (viewStateUiModels != null) {
                uiModel = viewStateUiModels.getValue();
            } else {
                uiModel = null;
            }
            boolean isError;
            // With no UiModel, loading, loaded and error are all false, so the progress bar and
            // error view are hidden and the cover is not faded in.
            if (uiModel != null) {
                isLoaded = uiModel.isLoaded;
                isLoading = uiModel.isLoading;
                isError = uiModel.isError;
            } else {
                isError = false;
                isLoaded = false;
                isLoading = false;
            }
            if (viewStateDirty != 0L) {
                dirtyFlags |= isError ? 2048L : 1024L;
            }
            if (isError) {
                errorVisibility = View.VISIBLE;
            } else {
                errorVisibility = View.GONE;
            }
        } else {
            // These defaults are never applied, because the views that use them are updated only
            // when mask 0x94 matched.
            errorVisibility = View.VISIBLE;
            isLoaded = false;
            isLoading = false;
        }
        // Mask 0xc2 is pick change 0x2, viewerModel change 0x40 or full rebind 0x80.
        long pickDirty = dirtyFlags & 0xc2L;
        String comment;
        String description;
        String userThumbnailUrl;
        String imageUrl;
        int videoVisibility;
        int commentVisibility;
        int deniedVisibility;
        String title;
        if (pickDirty != 0L) {
            LiveData<PostedPick> viewerModelPick;
            if (viewerModel != null) {
                viewerModelPick = viewerModel.pick;
            } else {
                viewerModelPick = null;
            }
            // Re-registering each pass keeps slot 1 observing the pick LiveData of whichever
            // viewerModel is current.
            updateLiveDataRegistration(1, viewerModelPick);
            PostedPick pick;
            if (viewerModelPick != null) {
                pick = viewerModelPick.getValue();
            } else {
                pick = null;
            }
            boolean isVideo;
            PickMediaKind permission;
            if (pick != null) {
                comment = pick.getComment();
                description = pick.getDescription();
                title = pick.getTitle();
                // A pick counts as video only when its permission info is a ThumbnailSource.Video,
                // which shows videoContainer; any other info hides it.
                isVideo = pick.getPermissionInfo() instanceof ThumbnailSource.Video;
                permission = pick.getPermission();
                userThumbnailUrl = pick.getUserThumbnailUrl();
                imageUrl = pick.getPermissionInfo().getImageUrl();
            } else {
                imageUrl = null;
                comment = null;
                description = null;
                isVideo = false;
                permission = null;
                userThumbnailUrl = null;
                title = null;
            }
            if (pickDirty != 0L) {
                dirtyFlags |= isVideo ? 512L : 256L;
            }
            boolean commentEmpty = TextUtils.isEmpty(comment);
            videoVisibility = isVideo ? View.VISIBLE : View.GONE;
            // The denied text shows only when permission equals DENY; a missing pick leaves
            // permission null and hides it.
            boolean denied = permission == PickMediaKind.DENY;
            if ((dirtyFlags & 0xc2L) != 0L) {
                dirtyFlags |= commentEmpty ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                dirtyFlags |= denied ? 8192L : 4096L;
            }
            // A null or empty comment hides the whole comment card.
            commentVisibility = commentEmpty ? View.GONE : View.VISIBLE;
            deniedVisibility = denied ? View.VISIBLE : View.GONE;
        } else {
            title = null;
            deniedVisibility = View.VISIBLE;
            imageUrl = null;
            comment = null;
            description = null;
            commentVisibility = View.VISIBLE;
            videoVisibility = View.VISIBLE;
            userThumbnailUrl = null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            BindingAdapters.loadImage(this.userThumbnailImage, userThumbnailUrl, null, null, false);
            BindingAdapters.loadImage(this.pickImage, imageUrl, null, null, false);
            this.deniedText.setVisibility(deniedVisibility);
            TextViewBindingAdapter.setText(this.commentText, comment);
            this.videoContainer.setVisibility(videoVisibility);
            this.commentCard.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        // The error strings, retry visibility, click listener and bottom container flags are
        // fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0L) {
            BindingAdapters.setVisibilityFlags(this.bottomContainer, false, false, false, true);
            this.errorView.setMessage(getRoot().getResources().getString(com.braterio.smash.R.string.L_ERROR_LOAD_MESSAGE));
            this.errorView.setTitle(getRoot().getResources().getString(com.braterio.smash.R.string.L_ERROR_LOAD_TITLE));
            this.errorView.setRetryVisible(true);
            this.errorView.setOnRetryClick(mCallback2);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            BindingAdapters.setProgressVisible(this.progressBar, isLoading);
            // The cover fades in only once the UiModel reports loaded.
            BindingAdapters.setFadeVisible(this.coverImage, isLoaded, 500L);
            this.errorView.getRoot().setVisibility(errorVisibility);
        }
        // Mask 0xa0 is coverUrl change 0x20 or full rebind 0x80, so the cover reloads
        // independently of the pick data.
        if ((dirtyFlags & 0xa0L) != 0L) {
            BindingAdapters.loadImage(this.coverImage, coverUrl, null, null, false);
        }
        // The error binding is executed after its variables are set above, so the included layout
        // reflects them in the same pass.
        executeBindingsOn(errorView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included error binding observe its LiveData under the same
        // lifecycle.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

}
