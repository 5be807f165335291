/*
 * Binds an OpinionViewModel to the opinion input screen. Its UI model LiveData drives the loading
 * bar and the send button's enabled state, and its message LiveData fills the edit text and is
 * written back as the user types. Bits 0x1 and 0x2 record changes in the two observed LiveData,
 * 0x4 a new view model and 0x8 a full invalidation. executeBindings() clears the bits and
 * refreshes only the views whose mask they hit. updateLiveDataRegistration() ties the LiveData to
 * local ids 0 and 1, which onFieldChange() turns back into bits.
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

import app.opinion.settings.listeners.OpinionViewModel;
import app.ui.callbacks.BindingAdapters;

import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

/**
 * 意見要望入力画面のバインディング
 */
public class OpinionInputBinding extends FragmentOpinionBinding {

    /**
     * Maps ids without a binding expression to slots 4–6 of the mapped array, which the superclass
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.braterio.smash.R.id.input_container, 4);
        sViewsWithIds.put(com.braterio.smash.R.id.opinion_text_input, 5);
        sViewsWithIds.put(com.braterio.smash.R.id.opinion_description_text, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll() assigns 0x8.
     */
    public long mDirtyFlags = -1L;

    public OpinionInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private OpinionInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 equals the number of local field ids (0–1) handled in onFieldChange().
        super(bindingComponent, view, 2, (FrameLayout) bindings[0], (ConstraintLayout) bindings[4],
                (ContentLoadingProgressBar) bindings[3], (TextView) bindings[6],
                (EmojiTextInputEditText) bindings[1], (TextInputLayout) bindings[5], (Button) bindings[2]);
        container.setTag(null);
        loadingProgress.setTag(null);
        opinionEditText.setTag(null);
        sendButton.setTag(null);
        // Stores this binding on the root view for data binding lookups; invalidateAll() then
        // schedules the first full pass.
        view.setTag(com.braterio.smash.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(OpinionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both the 0xd and the 0xe mask, so the next pass re-registers both
            // LiveData of the new view model and rewrites every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the uiModel LiveData registered in executeBindings(); field id 0 is a
            // whole-value change and sets 0x1, so only the loading bar and send button are
            // refreshed.
            case 0: {
                LiveData<?> uiModelData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            // Local id 1 is the opinionMessage LiveData; its change sets 0x2, which only the edit
            // text mask 0xe contains.
            case 1: {
                MutableLiveData<?> opinionMessageData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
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
        OpinionViewModel viewModel = mViewModel;
        boolean canSend = false;
        boolean sending;
        String opinionMessage;

        // 0xf is the union of all four bits; with none set, nothing is read and no view is
        // touched.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd is 0x1 | 0x4 | 0x8: the UI model changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<OpinionViewModel.UiModel> uiModelData;
                if (viewModel != null) {
                    uiModelData = viewModel.uiModel;
                } else {
                    uiModelData = null;
                }
                // Ties the uiModel LiveData to local id 0 so that later value changes come back
                // through onFieldChange().
                updateLiveDataRegistration(0, uiModelData);
                OpinionViewModel.UiModel uiModel;
                if (uiModelData != null) {
                    uiModel = uiModelData.getValue();
                } else {
                    uiModel = null;
                }
                // Without a UI model, sending is false and canSend keeps its false default, so the
                // bar is hidden and the send button is disabled.
                if (uiModel != null) {
                    sending = uiModel.sending;
                    canSend = uiModel.canSend;
                } else {
                    sending = false;
                }
            } else {
                sending = false;
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: a new message value sets only 0x2, so this branch
            // and the setText below run while the loading bar and button are left alone.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> opinionMessageData;
                if (viewModel != null) {
                    opinionMessageData = viewModel.opinionMessage;
                } else {
                    opinionMessageData = null;
                }
                updateLiveDataRegistration(1, opinionMessageData);
                if (opinionMessageData != null) {
                    opinionMessage = opinionMessageData.getValue();
                } else {
                    opinionMessage = null;
                }
            } else {
                opinionMessage = null;
            }
        } else {
            sending = false;
            opinionMessage = null;
        }

        if ((0xdL & dirtyFlags) != 0L) {
            BindingAdapters.showLoading(this.loadingProgress, sending);
            this.sendButton.setEnabled(canSend);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.opinionEditText, opinionMessage);
        }
        // Only a full invalidation attaches the text watcher, so it is set once per
        // invalidateAll() and not on every data change.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.opinionEditText, null, null, null, mOpinionCallback);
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
        // 70 matches the id passed to notifyPropertyChanged() in setViewModel(); any other id is
        // reported as not handled.
        if (70 == variableId) {
            setViewModel((OpinionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of OR-ing; 0x8 already lies in every mask executeBindings()
            // tests.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    // Pushes the edited text back into the view model.
    public InverseBindingListener mOpinionCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the current text and writes it into opinionMessage; with no view model or no
            // message LiveData, the edit is not stored.
            String text = TextViewBindingAdapter.getTextString(opinionEditText);
            OpinionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelOpinionMessage = viewModel.opinionMessage;
                if (viewModelOpinionMessage != null) {
                    viewModelOpinionMessage.setValue(text);
                }
            }
        }
    };
}
