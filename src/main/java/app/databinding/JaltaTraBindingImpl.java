/*
 * Binds a form layout to two view models and three plain variables, and keeps the comment field
 * two-way. Setters and the observed-source callbacks each OR one bit into mDirtyFlags and request
 * a rebind; executeBindings() snapshots the flags, re-registers the LiveData it reads, and updates
 * only the views whose masks overlap the snapshot. Bits 0x1–0x10 are observed slots 0–4 in
 * Structure order, 0x20 userViewModel, 0x40 text, 0x80 pickMedia, 0x100 pickerViewModel, 0x200
 * full rebind, and 0x400–0x8000 record which side of each branch a pass took. Comment text flows
 * from pickCommentText into inputField, and commentWatcher writes edits back.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.feature.groupviewing.refresh.PlaybackViewModel;
import app.jaltatra.JaltaTraViewModel;
import app.ui.callbacks.BindingAdapters;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;
import com.braterio.smash.model.PickMedia;

public class JaltaTraBindingImpl extends FragmentPickPostBinding  {

    /**
     * Views that have an id but no binding expression, each keyed to its slot in the bindings
     * array. Slots 0–8 are the bound views and 9–16 come from here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 9);
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.pick_text_container, 11);
        sViewsWithIds.put(R.id.pick_comment_container, 12);
        sViewsWithIds.put(R.id.pick_comment_layout, 13);
        sViewsWithIds.put(R.id.bottom_margin, 14);
        sViewsWithIds.put(R.id.ng_word_error_text, 15);
        sViewsWithIds.put(R.id.root_layout, 16);
    }
    // Inverse binding: pushes the edited comment back into pickerViewModel.pickCommentText
    public InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when inputField's text changes; if the picker view model or its pickCommentText
            // is null the edit is dropped, otherwise setValue() marks slot 2 dirty and the next
            // pass writes the same text back into inputField and hintView.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            JaltaTraViewModel pickerViewModel = mPickerViewModel;
            boolean pickerViewModelJavaLangObjectNull = (pickerViewModel) != (null);
            if (pickerViewModelJavaLangObjectNull) {
                MutableLiveData<String> pickerViewModelPickCommentText = pickerViewModel.pickCommentText;

                boolean pickerViewModelPickCommentTextJavaLangObjectNull = (pickerViewModelPickCommentText) != (null);
                if (pickerViewModelPickCommentTextJavaLangObjectNull) {
                    pickerViewModelPickCommentText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Every bit starts set. The constructor's call to invalidateAll() narrows this to the full-rebind bit
     * 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 2 view kept in this class; its visibility follows the user view model's isLoading.
     */
    public final ContentLoadingProgressBar progressBar2;
    // Structure
    // 0: pickerViewModel.formModel
    // 1: userViewModel.uiModels
    // 2: pickerViewModel.pickCommentText
    // 3: pickerViewModel.uiModel
    // 4: observableList
    // End Structure

    public JaltaTraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the bindings array size and must exceed the highest slot used, 16
        // (root_layout).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private JaltaTraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed slots. It must match the Structure list and the cases in onFieldChange().
        super(bindingComponent, root, 5
            , (ShapeableImageView) bindings[4]
            , (FrameLayout) bindings[14]
            , (EmojiTextInputEditText) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[8]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (TextInputLayout) bindings[13]
            , (EmojiMaterialTextView) bindings[5]
            , (MaterialCardView) bindings[11]
            , (PlayerView) bindings[10]
            , (Button) bindings[7]
            , (MaterialCardView) bindings[9]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clearing the tags removes the binding markers the mapping step used to find these views.
        this.avatarView.setTag(null);
        this.inputField.setTag(null);
        this.layout.setTag(null);
        this.progressBar.setTag(null);
        this.progressBar2 = (ContentLoadingProgressBar) bindings[2];
        this.progressBar2.setTag(null);
        this.hintView.setTag(null);
        this.button.setTag(null);
        this.previewContainer.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[16];
        root.setTag(R.id.dataBinding, this);
        // Runs after every view is assigned, so the first pass sees all fields and attaches
        // commentWatcher.
        invalidateAll();
    }

    /**
     * Requests a complete rebind. 0x200 is in every mask in executeBindings(), so the next pass recomputes and
     * reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // Each id routes to its typed setter; an unknown id returns false and a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setObservableList((ObservableBoolean) variable);
        } else if (55 == variableId) {
            setPickMedia((PickMedia) variable);
        } else if (56 == variableId) {
            setUserViewModel((PlaybackViewModel) variable);
        } else if (69 == variableId) {
            setText((String) variable);
        } else if (70 == variableId) {
            setPickerViewModel((JaltaTraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under, so these cases must stay aligned
        // with the slot numbers in the Structure list. A true result makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePickerViewModelFormModel((LiveData<JaltaTraViewModel.FormModel>) object, fieldId);
            case 1 :
                return onChangeUserViewModelUiModels((LiveData<PlaybackViewModel.UiModel>) object, fieldId);
            case 2 :
                return onChangePickerViewModelPickCommentText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePickerViewModelUiModel((LiveData<JaltaTraViewModel.UiModel>) object, fieldId);
            case 4 :
                return onChangeObservableList((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangePickerViewModelFormModel(LiveData<JaltaTraViewModel.FormModel> PickerViewModelFormModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies in the 0x232 and 0x222 masks, so progressBar2 and the preview fade are recomputed.
     */
    private boolean onChangeUserViewModelUiModels(LiveData<PlaybackViewModel.UiModel> UserViewModelUiModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 lies in the 0x304 mask: the comment field, the hint and the empty check are recomputed.
     */
    private boolean onChangePickerViewModelPickCommentText(MutableLiveData<String> PickerViewModelPickCommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies only in 0x308, so only progressBar is refreshed.
     */
    private boolean onChangePickerViewModelUiModel(LiveData<JaltaTraViewModel.UiModel> PickerViewModelUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 lies in 0x232, so a flip of the ObservableBoolean reruns the preview fade without
     * touching progressBar2.
     */
    private boolean onChangeObservableList(ObservableBoolean ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the only setter that passes its value to updateRegistration, using slot 4. The view-model LiveData in
     * slots 0–3 are passed to updateLiveDataRegistration inside executeBindings() instead.
     */
    @Override
    public void setObservableList(ObservableBoolean ObservableList) {
        // Registration comes first so a later flip of the new ObservableBoolean reaches
        // onFieldChange() as slot 4; passing null unregisters the old one.
        updateRegistration(4, ObservableList);
        this.mObservableList = ObservableList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * pickMedia is not observed. It sets only 0x80, which feeds the player view's
     * visibility.
     */
    @Override
    public void setPickMedia(PickMedia PickMedia) {
        this.mPickMedia = PickMedia;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setUserViewModel(PlaybackViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // 0x20 lies in 0x232 and 0x222: the UI-models LiveData is re-registered and
            // progressBar2 and the preview are refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // 0x40 reaches only the 0x240 mask, the avatar image load.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setPickerViewModel(JaltaTraViewModel PickerViewModel) {
        this.mPickerViewModel = PickerViewModel;
        synchronized(this) {
            // 0x100 lies in 0x301, 0x304 and 0x308, so a new picker view model re-registers its
            // three LiveData and refreshes the button, the comment views and progressBar.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that lands during this pass sets a new
            // bit and is handled by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PlaybackViewModel userViewModel = mUserViewModel;
        String text = mText;
        ObservableBoolean observableList = mObservableList;
        PickMedia pickMedia = mPickMedia;
        JaltaTraViewModel pickerViewModel = mPickerViewModel;

        // 0x232 covers the user view model, its UI models, the ObservableBoolean and full rebind.
        long userFlags = dirtyFlags & 0x232L;
        boolean uiReady;
        boolean uiLoading;
        if (userFlags != 0L) {
            LiveData<PlaybackViewModel.UiModel> userViewModelUiModels = userViewModel != null ? userViewModel.uiModels : null;

            // Registering on every qualifying pass moves the observer to the current view model's
            // LiveData; a null argument drops the previous registration.
            updateLiveDataRegistration(1, userViewModelUiModels);

            PlaybackViewModel.UiModel userViewModelUiModelsUiModel = userViewModelUiModels != null ? userViewModelUiModels.getValue() : null;
            // A null view model, LiveData or value counts as not ready.
            uiReady = userViewModelUiModelsUiModel != null ? userViewModelUiModelsUiModel.isReady : false;
            if (userFlags != 0L) {
                if (uiReady) {
                    // 0x8000 records that uiReady was true in this pass. Only that bit lets
                    // observableList.get() be read below.
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The condition groups before the ?, so isLoading is read only for 0x222 bits with a
            // non-null value; a pass caused only by 0x10 leaves it false, and progressBar2 is not
            // updated in that pass.
            uiLoading = (dirtyFlags & 0x222L) != 0L && userViewModelUiModelsUiModel != null ? userViewModelUiModelsUiModel.isLoading : false;
        } else {
            uiLoading = false;
            uiReady = false;
        }

        // 0x280 covers pickMedia and full rebind.
        long pickMediaFlags = dirtyFlags & 0x280L;
        int videoVisibility;
        if (pickMediaFlags != 0L) {
            boolean pickMediaVideo = pickMedia == PickMedia.VIDEO;
            if (pickMediaFlags != 0L) {
                if (pickMediaVideo) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The player view shows only for
            // PickMedia.VIDEO, and a null pickMedia hides it.
            videoVisibility = pickMediaVideo ? 0 : 8;
        } else {
            videoVisibility = 0;
        }

        boolean uiCanPost;
        String pickerViewModelPickCommentTextGet;
        boolean commentTextEmpty;
        boolean pickerUiLoading;
        // 0x30d joins the picker view model, its three LiveData and full rebind; each inner block
        // narrows to the bits its own view needs.
        if ((dirtyFlags & 0x30dL) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<JaltaTraViewModel.FormModel> pickerViewModelFormModel = pickerViewModel != null ? pickerViewModel.formModel : null;

                updateLiveDataRegistration(0, pickerViewModelFormModel);

                JaltaTraViewModel.FormModel pickerViewModelFormModelModel = pickerViewModelFormModel != null ? pickerViewModelFormModel.getValue() : null;
                // canPost falls back to false, so the button stays disabled while the form model
                // or its value is null.
                uiCanPost = pickerViewModelFormModelModel != null ? pickerViewModelFormModelModel.canPost : false;
            } else {
                uiCanPost = false;
            }
            long commentFlags = dirtyFlags & 0x304L;
            if (commentFlags != 0L) {
                LiveData<String> pickerViewModelPickCommentText = pickerViewModel != null ? pickerViewModel.pickCommentText : null;

                updateLiveDataRegistration(2, pickerViewModelPickCommentText);

                pickerViewModelPickCommentTextGet = pickerViewModelPickCommentText != null ? pickerViewModelPickCommentText.getValue() : null;
                // TextUtils.isEmpty treats null and "" alike, so a missing comment also counts as
                // empty.
                commentTextEmpty = TextUtils.isEmpty(pickerViewModelPickCommentTextGet);
                if (commentFlags != 0L) {
                    if (commentTextEmpty) {
                        // 0x2000 and 0x1000 record whether the comment was empty or not in this
                        // pass.
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                pickerViewModelPickCommentTextGet = null;
                commentTextEmpty = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<JaltaTraViewModel.UiModel> pickerViewModelUiModel = pickerViewModel != null ? pickerViewModel.uiModel : null;

                updateLiveDataRegistration(3, pickerViewModelUiModel);

                JaltaTraViewModel.UiModel pickerViewModelUiModelModel = pickerViewModelUiModel != null ? pickerViewModelUiModel.getValue() : null;
                // A missing view model, LiveData or value leaves pickerUiLoading false.
                pickerUiLoading = pickerViewModelUiModelModel != null ? pickerViewModelUiModelModel.isLoading : false;
            } else {
                pickerUiLoading = false;
            }
        } else {
            pickerUiLoading = false;
            uiCanPost = false;
            pickerViewModelPickCommentTextGet = null;
            commentTextEmpty = false;
        }

        // observableList.get() is read only when the 0x8000 bit shows uiReady was true in this pass.
        boolean observableListAdded = (0x8000L & dirtyFlags) != 0L && observableList != null ? observableList.get() : false;
        long commentFlags = dirtyFlags & 0x304L;
        // An empty comment shows the L_PICK_POST_COMMENT_HINT string in hintView; otherwise
        // hintView repeats the comment itself, so "" gives the hint and "abc" gives "abc". Outside
        // 0x304 it stays null but is not applied.
        String commentHint = commentFlags != 0L
                ? commentTextEmpty ? hintView.getResources().getString(R.string.L_PICK_POST_COMMENT_HINT) : pickerViewModelPickCommentTextGet : null;
        long previewFlags = dirtyFlags & 0x232L;
        // Clears the fade target when no preview bit is set or the UI model is not ready, so the
        // preview shows only when uiReady and the ObservableBoolean are both true.
        if (previewFlags == 0L || !uiReady) {
            observableListAdded = false;
        }

        if ((dirtyFlags & 0x240L) != 0L) {
            // Runs for text or full rebind; the text string is what loadImage receives for the
            // avatar.
            BindingAdapters.loadImage(this.avatarView, text, null, null, false);
        }
        if (commentFlags != 0L) {
            TextViewBindingAdapter.setText(this.inputField, pickerViewModelPickCommentTextGet);
            TextViewBindingAdapter.setText(this.hintView, commentHint);
        }
        if ((0x200L & dirtyFlags) != 0L) {
            // Attached only on full-rebind passes, so ordinary changes don't re-add the watcher.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, commentWatcher);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // progressBar follows the picker view model's isLoading, progressBar2 the user view
            // model's.
            BindingAdapters.setVisible(this.progressBar, pickerUiLoading);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            BindingAdapters.setVisible(this.progressBar2, uiLoading);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.button.setEnabled(uiCanPost);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.playerView.setVisibility(videoVisibility);
        }
        if (previewFlags != 0L) {
            // Runs for any 0x232 bit, so a pass where the target came out false still calls it
            // with false.
            BindingAdapters.setFadeVisible(this.previewImage, observableListAdded, 500L);
        }
    }
}
