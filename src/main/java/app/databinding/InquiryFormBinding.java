/*
 * Binds an inquiry form to an InquiryViewModel in both directions. Four LiveData fields of the
 * model are observed at indexes 0 to 3 (inquiryMessage, uiState, email and sendState), and
 * onFieldChange turns each value change into its own dirty bit; setModel adds bit 0x10 and
 * invalidateAll sets bit 0x20. executeBindings reads only the fields whose mask matches. It pushes
 * the email and message strings into the two inputs, the send state into the progress bar and
 * canSend into the submit button. User edits flow back through the two InverseBindingListener
 * callbacks, which write the typed text into model.email and model.inquiryMessage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.braterio.smash.R;

import app.ui.callbacks.BindingAdapters;

public class InquiryFormBinding extends FragmentInquiryBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 5 to 9 are looked up by id, while slots 0 to 4 come from binding tags. The size 10
    // passed to mapBindings must exceed the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_container, 5);
    sViewsWithIds.put(R.id.inquiry_text_input, 6);
    sViewsWithIds.put(R.id.email_text_input, 7);
    sViewsWithIds.put(R.id.inquiry_office_hours_text, 8);
    sViewsWithIds.put(R.id.inquiry_description_text, 9);
  }

  public InquiryFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private InquiryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the count of observed fields. It must match the indexes 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
      , (android.widget.FrameLayout) bindings[0]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (com.braterio.smash.feature.common.widget.EmojiTextInputEditText) bindings[1]
      , (android.widget.TextView) bindings[8]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
      , (android.widget.Button) bindings[3]
      );
    this.containerLayout.setTag(null);
    this.inputEdit.setTag(null);
    this.emojiInputEdit.setTag(null);
    this.progressBar.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x20 replaces any pending bits. Every mask in executeBindings contains 0x20, so a
      // full invalidate refreshes all views and also attaches the text watchers.
      mDirtyFlags = 0x20L;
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
    // Only variable id 70 sets the model. Any other id returns false and changes nothing.
    if (70 == variableId) {
      setModel((app.inquiry.ui.InquiryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each index matches the updateLiveDataRegistration call for the same field. Any index outside
    // 0 to 3 reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelInquiryMessage((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelUiState((androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.FormUiModel>) object, fieldId);
      case 2 :
        return onChangeModelEmail((MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelSendState((androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.SendUiModel>) object, fieldId);
    }
    return false;
  }
  // field id 0 means the observed value itself changed
  private boolean onChangeModelInquiryMessage(MutableLiveData<java.lang.String> ModelInquiryMessage, int fieldId) {
    // Only fieldId 0 marks bit 0x1. Returning true tells the binding that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUiState(androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.FormUiModel> ModelUiState, int fieldId) {
    // Bit 0x2 reruns the uiState read and resets the submit button's enabled state.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEmail(MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
    // Bit 0x4 reruns the email read and rewrites inputEdit. This is how a value set by
    // emailTextWatcher comes back to the view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSendState(androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.SendUiModel> ModelSendState, int fieldId) {
    // Bit 0x8 reruns the sendState read and the progress bar binding.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable app.inquiry.ui.InquiryViewModel Model) {
    // A new model sets 0x10, which all four read masks (0x31, 0x32, 0x34 and 0x38) contain. All
    // four LiveData are therefore re-read and re-registered against the new instance.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so bits set while the views update are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.String> modelEmail = null;
    java.lang.String modelUiStateEmail = null;
    androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.FormUiModel> modelUiState = null;
    boolean modelSendStateFIsLoading = false;
    androidx.lifecycle.LiveData<app.inquiry.ui.InquiryViewModel.SendUiModel> modelSendState = null;
    java.lang.String modelInquiryMessage = null;
    boolean modelUiStateE = false;
    MutableLiveData<java.lang.String> modelInquiryMessage1 = null;
    app.inquiry.ui.InquiryViewModel.SendUiModel modelSendStateGetLiveViewerLiveSendUiModelF = null;
    app.inquiry.ui.InquiryViewModel model = this.model;
    app.inquiry.ui.InquiryViewModel.FormUiModel modelUiStateGetLiveViewerLiveFormUiModelG = null;

    // 0x3f covers every bit, and each inner block pairs one field bit with 0x30, so a model change
    // or full invalidate re-reads every field. For example, after an email edit only 0x4 is set,
    // so just the 0x34 block runs and the other three registrations stay as they are.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {

        if (model != null) {
          // read model.inquiryMessage
          modelInquiryMessage1 = model.inquiryMessage;
        }
        // Registration runs even when the LiveData is null, which removes any observer left from
        // an earlier model.
        updateLiveDataRegistration(0, modelInquiryMessage1);

        if (modelInquiryMessage1 != null) {
          // read model.inquiryMessage.getValue()
          modelInquiryMessage = modelInquiryMessage1.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

        if (model != null) {
          // read model.uiState
          modelUiState = model.uiState;
        }
        updateLiveDataRegistration(1, modelUiState);

        if (modelUiState != null) {
          // read model.uiState.getValue()
          modelUiStateGetLiveViewerLiveFormUiModelG = modelUiState.getValue();
        }

        // A null uiState value leaves canSend false, so the submit button is disabled until a
        // value arrives.
        if (modelUiStateGetLiveViewerLiveFormUiModelG != null) {
          // read model.uiState.getValue().canSend
          modelUiStateE = modelUiStateGetLiveViewerLiveFormUiModelG.canSend;
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (model != null) {
          // read model.email
          modelEmail = model.email;
        }
        updateLiveDataRegistration(2, modelEmail);

        if (modelEmail != null) {
          // read model.email.getValue()
          modelUiStateEmail = modelEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (model != null) {
          // read model.sendState
          modelSendState = model.sendState;
        }
        updateLiveDataRegistration(3, modelSendState);

        if (modelSendState != null) {
          // read model.sendState.getValue()
          modelSendStateGetLiveViewerLiveSendUiModelF = modelSendState.getValue();
        }

        // A null sendState value passes false to bindLoading.
        if (modelSendStateGetLiveViewerLiveSendUiModelF != null) {
          // read model.sendState.getValue().isLoading
          modelSendStateFIsLoading = modelSendStateGetLiveViewerLiveSendUiModelF.isLoading;
        }
      }
    }
    // Writes the model's email into inputEdit. Together with emailTextWatcher, this is the
    // model-to-view half of the two-way binding.
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.inputEdit, modelUiStateEmail);
    }
    // The watchers are attached on a full invalidate, which the constructor triggers, and not on
    // ordinary rebinds.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, emailTextWatcher);
      TextViewBindingAdapter.setTextWatcher(this.emojiInputEdit, null, null, null, inquiryTextWatcher);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.emojiInputEdit, modelInquiryMessage);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      BindingAdapters.bindLoading(this.progressBar, modelSendStateFIsLoading);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.submitButton.setEnabled(modelUiStateE);
    }
  }
  // callback impls
  public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
      // Reads inputEdit through TextViewBindingAdapter.getTextString and passes the result to model.email. Does nothing while
      // model or model.email is null.
      @Override
      public void onChange() {
          // Inverse of TextViewBindingAdapter.getTextString(inputEdit)
          java.lang.String emptyInputEditEmptyString = TextViewBindingAdapter.getTextString(inputEdit);
          // model.email
          MutableLiveData<java.lang.String> modelEmail = null;
          // model.email != null
          boolean modelEmailJavaLangObjectNull = false;
          // model != null
          boolean modelJavaLangObjectNull = false;
          // model
          app.inquiry.ui.InquiryViewModel model = InquiryFormBinding.this.model;

          // model != null
          modelJavaLangObjectNull = (model) != (null);
          // Without a model, nothing is written and the typed text stays only in the view.
          if (modelJavaLangObjectNull) {
              modelEmail = model.email;

              // model.email != null
              modelEmailJavaLangObjectNull = (modelEmail) != (null);
              if (modelEmailJavaLangObjectNull) {
                  modelEmail.setValue(((java.lang.String) (emptyInputEditEmptyString)));
              }
          }
      }
  };
  /**
   * Works like emailTextWatcher for the message field. It copies emojiInputEdit's text into
   * model.inquiryMessage, and the resulting value change sets bit 0x1, which rewrites the same
   * view on the next binding pass.
   */
  public InverseBindingListener inquiryTextWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of TextViewBindingAdapter.getTextString(emojiInputEdit)
          java.lang.String emptyEmojiInputEditEmptyString = TextViewBindingAdapter.getTextString(emojiInputEdit);
          // model != null
          boolean modelJavaLangObjectNull = false;
          // model
          app.inquiry.ui.InquiryViewModel model = InquiryFormBinding.this.model;
          // model.inquiryMessage != null
          boolean modelInquiryMessageJavaLangObjectNull = false;
          // model.inquiryMessage
          MutableLiveData<java.lang.String> modelInquiryMessage1 = null;

          // model != null
          modelJavaLangObjectNull = (model) != (null);
          if (modelJavaLangObjectNull) {
              modelInquiryMessage1 = model.inquiryMessage;

              // model.inquiryMessage != null
              modelInquiryMessageJavaLangObjectNull = (modelInquiryMessage1) != (null);
              // If the model or its inquiryMessage LiveData is null, the edit is dropped without
              // notice.
              if (modelInquiryMessageJavaLangObjectNull) {
                  modelInquiryMessage1.setValue(((java.lang.String) (emptyEmojiInputEditEmptyString)));
              }
          }
      }
  };
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
