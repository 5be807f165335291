/*
 * Binds a UserDetailViewModel to a user detail sheet. The view model's uiModel LiveData is
 * observed in slot 0. A new UiModel value, via onChangeViewModelUiModel, or a new view model marks
 * the texts dirty. executeBindings then reads the UiModel's user and loading state. It writes the
 * nickname, signature and bio into three text views and hides the signature and bio views when
 * they are empty. It shows headerText only for a blocked user, and it drives the loading bar and
 * avatar. A full rebind also applies bottom-side insets to the container, passed as the fourth
 * flag.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;

import app.feature.dialog.UserDetailViewModel;
import app.content.model.UserDetail;
import app.ui.callbacks.BindingAdapters;

public class ProfileViewerBinding extends BottomSheetUserDetailBinding {

    /**
     * These are views that have ids but no bound values. Slots 7 to 13 let mapBindings fill them,
     * while slots 0 to 6 come from layout tags.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    static {
        sViewIndexes.put(R.id.guideline_begin, 7);
        sViewIndexes.put(R.id.guideline_more_button_end, 8);
        sViewIndexes.put(R.id.guideline_end, 9);
        sViewIndexes.put(R.id.barrier, 10);
        sViewIndexes.put(R.id.more_button, 11);
        sViewIndexes.put(R.id.profile_button, 12);
        sViewIndexes.put(R.id.close_button, 13);
    }

    public long mDirtyFlags = -1L;

    public ProfileViewerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 14 equals the highest slot index, 13, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIndexes));
    }
    private ProfileViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It must match the single case in onFieldChange() and the slot 0
        // passed to updateLiveDataRegistration in executeBindings().
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.Button) bindings[11]
            , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[2]
            , (android.widget.Button) bindings[12]
            , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[5]
            , (com.braterio.smash.feature.common.widget.EmojiMaterialTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // These seven views take bound values, so their layout tags are cleared after mapping.
        this.headerText.setTag(null);
        this.container.setTag(null);
        this.loadingBar.setTag(null);
        this.messageText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x4 is in both masks tested in executeBindings(), so a full rebind redraws the texts and also applies the
     * insets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 70 matches the id that setViewModel sends to notifyPropertyChanged.
        if (70 == variableId) {
            setViewModel((UserDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. Slot 0 only holds the uiModel LiveData registered in
                // executeBindings.
                return onChangeViewModelUiModel((LiveData<UserDetailViewModel.UiModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. Any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelUiModel(LiveData<UserDetailViewModel.UiModel> ViewModelUiModel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(UserDetailViewModel ViewModel) {
        // The field is declared at the end of the class, and getViewModel() returns it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDetailViewModel viewModel = this.viewModel;
        int nameTextVisibility = 0;
        boolean uiModelIsLoading;
        java.lang.String userSubtitle;
        java.lang.String userThumbnailUrl;
        java.lang.String userNickname;
        java.lang.String userTitle;
        int headerTextVisibility;
        int subtitleTextVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model yields a null LiveData here, which also clears the slot 0
                // registration below.
                LiveData<UserDetailViewModel.UiModel> viewModelUiModel = viewModel != null ? viewModel.uiModel : null;
                // This runs with the current LiveData, or with null, each time the block runs.
                // Slot 0 here is the case handled in onFieldChange().
                updateLiveDataRegistration(0, viewModelUiModel);
                // getValue() is null before the LiveData first receives a value. That case takes
                // the else branch.
                UserDetailViewModel.UiModel uiModel = viewModelUiModel != null ? viewModelUiModel.getValue() : null;
                UserDetail user;
            // A null UiModel counts as not loading with no user, so the loading bar is hidden and
            // every text is cleared.
            if (uiModel != null) {
                user = uiModel.user;
                uiModelIsLoading = uiModel.isLoading;
            }
            else {
                uiModelIsLoading = false;
                user = null;
            }
                boolean userIsBlocked;
            if (user != null) {
                // The mapping is bio to userSubtitle, signature to userTitle and nickname to
                // userNickname. The views these feed are chosen below.
                userSubtitle = user.getBio();
                userThumbnailUrl = user.getThumbnailUrl();
                userNickname = user.getNickname();
                userTitle = user.getSignature();
                userIsBlocked = user.isBlocked();
            }
            else {
                userIsBlocked = false;
                userSubtitle = null;
                userThumbnailUrl = null;
                userNickname = null;
                userTitle = null;
            }
            // The bits 0x8, 0x10 and the later 0x20 to 0x100 are set only in the local copy, and
            // this method does not test them again.
            if((dirtyFlags & 0x7L) != 0) {
                if(userIsBlocked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // isEmpty is true for both null and "". Example: bio null and signature "abc" give
                // subtitleText visibility 0x8 (GONE) and nameText visibility 0x0 (VISIBLE).
                boolean subtitleEmpty = TextUtils.isEmpty(userSubtitle);
                boolean titleEmpty = TextUtils.isEmpty(userTitle);
                // read userIsBlocked ? View.VISIBLE : View.GONE
                headerTextVisibility = userIsBlocked ? 0x0 : 0x8;
            if((dirtyFlags & 0x7L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read subtitleEmpty ? View.GONE : View.VISIBLE
                subtitleTextVisibility = subtitleEmpty ? 0x8 : 0x0;
                // read titleEmpty ? View.GONE : View.VISIBLE
                nameTextVisibility = titleEmpty ? 0x8 : 0x0;
        }
        else {
            // These defaults cover a pass with none of 0x1, 0x2 or 0x4 set. The view writes below
            // use the same 0x7 mask, so they never reach a view.
            uiModelIsLoading = false;
            subtitleTextVisibility = 0;
            headerTextVisibility = 0;
            userSubtitle = null;
            userThumbnailUrl = null;
            userNickname = null;
            userTitle = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // headerText is visible only when the user is blocked. With no user it is GONE.
            this.headerText.setVisibility(headerTextVisibility);
            BindingAdapters.setShown(this.loadingBar, uiModelIsLoading);
            // messageText gets the nickname, nameText gets the signature and subtitleText gets the
            // bio.
            TextViewBindingAdapter.setText(this.messageText, userNickname);
            TextViewBindingAdapter.setText(this.nameText, userTitle);
            this.nameText.setVisibility(nameTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, userSubtitle);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            // The ic_account_circle drawable id is passed as the integer argument. The URL is null
            // whenever there is no user.
            BindingAdapters.loadImage(this.avatar, userThumbnailUrl, R.drawable.ic_account_circle, (java.lang.Float) null, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on the full-rebind bit, so the insets are applied once per
            // invalidateAll rather than on each data change.
            BindingAdapters.applyInsets(this.container, false, false, false, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.uiModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): userIsBlocked ? View.VISIBLE : View.GONE
        flag 4 (0x10L): userIsBlocked ? View.VISIBLE : View.GONE
        flag 5 (0x20L): titleEmpty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): titleEmpty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): subtitleEmpty ? View.GONE : View.VISIBLE
        flag 8 (0x100L): subtitleEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/

    /**
     * The view model as this binding stores it.
     */
    public UserDetailViewModel viewModel;

    /**
     * Returns null until setViewModel has been called.
     */
    @Override
    public UserDetailViewModel getViewModel() {
        return viewModel;
    }
}
