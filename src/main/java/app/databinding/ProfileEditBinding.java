/*
 * Binds an EditProfileViewModel to the profile edit form. The avatar comes from a thumbnail URL or
 * a picked photo file, and the nickname, signature and bio edit texts stay in sync both ways with
 * the view model's LiveData. Five LiveData are observed under local ids 0–4, whose changes set
 * bits 0x1–0x10; setViewModel() sets 0x20 and invalidateAll() sets 0x40. executeBindings() clears
 * the flags, re-reads only the sources whose mask is hit and writes the matching views. Only on
 * 0x40 does it attach the three text watchers and hide the loading bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.editprofile.callbacks.EditProfileViewModel;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

import java.io.File;

/**
 * ユーザプロフィール編集画面のレイアウトを DataBinding 対応した ViewBinding
 */
public class ProfileEditBinding extends FragmentEditProfileBinding {

    /**
     * Ids with no binding expression, mapped to slots 6–14 of the array that mapBindings() fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.braterio.smash.R.id.input_container, 6);
        sViewsWithIds.put(com.braterio.smash.R.id.thumbnail_image, 7);
        sViewsWithIds.put(com.braterio.smash.R.id.photo_icon, 8);
        sViewsWithIds.put(com.braterio.smash.R.id.nickname_text, 9);
        sViewsWithIds.put(com.braterio.smash.R.id.nickname_layout, 10);
        sViewsWithIds.put(com.braterio.smash.R.id.signature_text, 11);
        sViewsWithIds.put(com.braterio.smash.R.id.signature_layout, 12);
        sViewsWithIds.put(com.braterio.smash.R.id.bio_text, 13);
        sViewsWithIds.put(com.braterio.smash.R.id.bio_layout, 14);
    }

    /**
     * Filled from slot 1, which the superclass constructor does not take, and set here after
     * super() returns.
     */
    public final ShapeableImageView thumbnailImage;

    // The base views under the names this binding code reads: the nickname, signature and bio
    // fields and the loading bar.
    private final EmojiTextInputEditText nicknameEditText;
    private final TextInputEditText signatureEditText;
    private final EmojiTextInputEditText bioEditText;
    private final ContentLoadingProgressBar loadingProgress;

    /**
     * The view model set last, which the text callbacks write back to.
     */
    private EditProfileViewModel mViewModel;
    /**
     * All bits set until the constructor's invalidateAll() assigns 0x40.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View view) {
        // 15 slots cover indices 0–14; the highest is bio_layout at 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 equals the number of local field ids (0–4) handled in onFieldChange().
        super(bindingComponent, view, 5, (EmojiTextInputEditText) bindings[4], (TextInputLayout) bindings[14],
                (TextView) bindings[13], (FrameLayout) bindings[0], (ConstraintLayout) bindings[6],
                (ContentLoadingProgressBar) bindings[5], (EmojiTextInputEditText) bindings[2],
                (TextInputLayout) bindings[10], (TextView) bindings[9], (Button) bindings[8],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[12], (TextView) bindings[11],
                (MaterialCardView) bindings[7]);
        // The aliases are set before the setTag calls below, which use them.
        nicknameEditText = secondText;
        signatureEditText = editText;
        bioEditText = inputText;
        loadingProgress = progressBar;
        // Clears the tags that mapBindings() used to find the bound views.
        nicknameEditText.setTag(null);
        container.setTag(null);
        loadingProgress.setTag(null);
        this.thumbnailImage = (ShapeableImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        signatureEditText.setTag(null);
        bioEditText.setTag(null);
        view.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x20 lies in every per-field mask in executeBindings() (0x63, 0x64, 0x68, 0x70), so all fields are re-read
     * from the new view model.
     */
    @Override
    public void setViewModel(EditProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is thumbnailText and local id 1 is the photo file; either change sets a
            // bit inside mask 0x63, so the image is redrawn from both values.
            case 0: {
                MutableLiveData<?> thumbnailUrlData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<?> photoFileData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            // Local ids 2–4 are signature, nickname and bio. Each sets a bit that, of the
            // per-field masks, only its own holds. Example: a bio change sets 0x10, which among
            // them only 0x70 contains, so only the bio text is rewritten.
            case 2: {
                MutableLiveData<?> signatureData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                MutableLiveData<?> nicknameData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableLiveData<?> bioData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditProfileViewModel viewModel = mViewModel;
        String thumbnailUrl;
        File photoFile;
        String signature;
        String nickname;
        String bio;
        // 0x7f covers all seven bits; when none is set, no source is read and no view is written.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x63 is 0x1 | 0x2 | 0x20 | 0x40: URL or photo file changed, view model replaced, or
            // full invalidation.
            if ((dirtyFlags & 0x63L) != 0L) {
                LiveData<String> thumbnailUrlData;
                LiveData<File> photoFileData;
                if (viewModel != null) {
                    thumbnailUrlData = viewModel.thumbnailText;
                    photoFileData = viewModel.getPhotoFile();
                } else {
                    thumbnailUrlData = null;
                    photoFileData = null;
                }
                // Ties each LiveData to its local id, so later value changes come back through
                // onFieldChange().
                updateLiveDataRegistration(0, thumbnailUrlData);
                updateLiveDataRegistration(1, photoFileData);
                thumbnailUrl = thumbnailUrlData != null ? thumbnailUrlData.getValue() : null;
                photoFile = photoFileData != null ? photoFileData.getValue() : null;
            } else {
                thumbnailUrl = null;
                photoFile = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> signatureData;
                if (viewModel != null) {
                    signatureData = viewModel.editedSignature;
                } else {
                    signatureData = null;
                }
                updateLiveDataRegistration(2, signatureData);
                if (signatureData != null) {
                    signature = signatureData.getValue();
                } else {
                    signature = null;
                }
            } else {
                signature = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> nicknameData;
                if (viewModel != null) {
                    nicknameData = viewModel.editedNickname;
                } else {
                    nicknameData = null;
                }
                updateLiveDataRegistration(3, nicknameData);
                if (nicknameData != null) {
                    nickname = nicknameData.getValue();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<String> bioData;
                if (viewModel != null) {
                    bioData = viewModel.editedBio;
                } else {
                    bioData = null;
                }
                updateLiveDataRegistration(4, bioData);
                if (bioData != null) {
                    bio = bioData.getValue();
                } else {
                    bio = null;
                }
            } else {
                bio = null;
            }
        } else {
            bio = null;
            thumbnailUrl = null;
            nickname = null;
            photoFile = null;
            signature = null;
        }

        // Only views whose mask meets the flags are written, so a change in one LiveData leaves
        // the other fields' text alone.
        if ((0x68L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameEditText, nickname);
        }
        // 0x40 is set only by invalidateAll(), so the watchers are attached once per full rebind;
        // the loading bar is hidden here and has no other binding in this class.
        if ((0x40L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nicknameEditText, null, null, null, mNicknameCallback);
            BindingAdapters.showLoading(this.loadingProgress, false);
            TextViewBindingAdapter.setTextWatcher(this.signatureEditText, null, null, null, mSignatureCallback);
            TextViewBindingAdapter.setTextWatcher(this.bioEditText, null, null, null, mBioCallback);
        }
        if ((0x63L & dirtyFlags) != 0L) {
            // The fallback drawable is passed along with the URL and photo file; both values are
            // null when the view model or its LiveData is missing.
            BindingAdapters.setImageUrl(this.thumbnailImage, thumbnailUrl,
                    com.braterio.smash.R.drawable.ic_account_circle, photoFile, false);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.signatureEditText, signature);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.bioEditText, bio);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, not ORs; 0x40 is in every mask in executeBindings(), so the next pass rewrites all views
            // and attaches the listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    // Each pushes the edited text back into the view model.
    public InverseBindingListener mNicknameCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the nickname text and writes it to editedNickname; with no view model or no
            // LiveData, the edit is not stored.
            String text = TextViewBindingAdapter.getTextString(nicknameEditText);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNickname = viewModel.editedNickname;
                if (viewModelNickname != null) {
                    viewModelNickname.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener mSignatureCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same write-back for the signature into editedSignature, the LiveData observed as
            // local id 2.
            String text = TextViewBindingAdapter.getTextString(signatureEditText);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSignature = viewModel.editedSignature;
                if (viewModelSignature != null) {
                    viewModelSignature.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener mBioCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same write-back for the bio into editedBio, whose observed changes set bit 0x10.
            String text = TextViewBindingAdapter.getTextString(bioEditText);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBio = viewModel.editedBio;
                if (viewModelBio != null) {
                    viewModelBio.setValue(text);
                }
            }
        }
    };
}
