/*
 * Binds the nickname registration form to a RegisterProfileViewModel in both directions. Three
 * LiveData fields are observed at indexes 0 to 2 (uiModel, nicknameText and formModel), and each
 * value change sets its own dirty bit; setModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings reads only the fields a set bit calls for. It then enables the action button
 * from canRegister, drives the progress bar from isRegistering and writes the nickname into the
 * input. Typing flows back through nicknameTextWatcher into model.nicknameText, whose change marks
 * bit 0x2 and refreshes the input on the next pass.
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

public class NicknameFormBinding extends FragmentRegisterProfileBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 9 are looked up by id, while slots 0 to 3 come from binding tags. The size 10
    // passed to mapBindings must exceed the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.description_text, 5);
    sViewsWithIds.put(R.id.nickname_layout, 6);
    sViewsWithIds.put(R.id.title_of_honor, 7);
    sViewsWithIds.put(R.id.error_message_text, 8);
    sViewsWithIds.put(R.id.bottom_margin, 9);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public NicknameFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private NicknameFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed fields and matches the indexes 0 to 2 used by
    // updateLiveDataRegistration.
    super(bindingComponent, root, 3
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.Button) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
      , (com.braterio.smash.feature.common.widget.EmojiTextInputEditText) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.actionButton.setTag(null);
    this.progressBar.setTag(null);
    // The superclass receives only the other views, so the root FrameLayout is kept here as its
    // own field.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.inputEdit.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 replaces any pending bits. Masks 0x19, 0x1a, 0x1c and 0x10 all contain it, so a full
      // invalidate refreshes every view and installs the watcher.
      mDirtyFlags = 0x10L;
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
    // Only variable id 70 sets the model. Any other id returns false and leaves the binding
    // unchanged.
    if (70 == variableId) {
      setModel((app.onboarding.profile.RegisterProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each index matches the updateLiveDataRegistration call for uiModel, nicknameText or
    // formModel. Any other index reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelUiModel((androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.UiModel>) object, fieldId);
      case 1 :
        return onChangeModelNicknameText((MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelFormModel((androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.FormModel>) object, fieldId);
    }
    return false;
  }
  // field id 0 means the observed value itself changed
  private boolean onChangeModelUiModel(androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.UiModel> ModelUiModel, int fieldId) {
    // Bit 0x1 reruns the uiModel read and the progress bar binding.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelNicknameText(MutableLiveData<java.lang.String> ModelNicknameText, int fieldId) {
    // Bit 0x2 reruns the nicknameText read and rewrites inputEdit, so text stored by the watcher
    // comes back to the view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFormModel(androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.FormModel> ModelFormModel, int fieldId) {
    // Bit 0x4 reruns the formModel read and resets the action button's enabled state.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable app.onboarding.profile.RegisterProfileViewModel Model) {
    // A new model sets 0x8, which all three read masks contain. Every LiveData is re-read and its
    // observer moved to the new instance.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so bits set while the views update are kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.onboarding.profile.RegisterProfileViewModel model = this.model;
    java.lang.String modelUiModelNicknameText = null;
    androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.UiModel> modelUiModel = null;
    androidx.lifecycle.LiveData<app.onboarding.profile.RegisterProfileViewModel.FormModel> modelFormModel = null;
    boolean modelUiModelFIsRegistering = false;
    MutableLiveData<java.lang.String> modelNicknameText1 = null;
    boolean modelFormModelFCanRegister = false;
    app.onboarding.profile.RegisterProfileViewModel.UiModel modelUiModelGetLiveViewerLiveUiModelF = null;
    app.onboarding.profile.RegisterProfileViewModel.FormModel modelFormModelValue = null;

    // For example, when only 0x4 is set after formModel emits, 0x1f passes, 0x19 and 0x1a fail,
    // and 0x1c runs. Only canRegister is re-read and only the action button updates.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

        if (model != null) {
          // read model.uiModel
          modelUiModel = model.uiModel;
        }
        // Registration runs even for a null LiveData, which removes the observer held for the
        // previous model.
        updateLiveDataRegistration(0, modelUiModel);

        if (modelUiModel != null) {
          // read model.uiModel.getValue()
          modelUiModelGetLiveViewerLiveUiModelF = modelUiModel.getValue();
        }

        // A null uiModel value leaves isRegistering false, so bindLoading receives false.
        if (modelUiModelGetLiveViewerLiveUiModelF != null) {
          // read model.uiModel.getValue().isRegistering
          modelUiModelFIsRegistering = modelUiModelGetLiveViewerLiveUiModelF.isRegistering;
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (model != null) {
          // read model.nicknameText
          modelNicknameText1 = model.nicknameText;
        }
        updateLiveDataRegistration(1, modelNicknameText1);

        if (modelNicknameText1 != null) {
          // read model.nicknameText.getValue()
          modelUiModelNicknameText = modelNicknameText1.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (model != null) {
          // read model.formModel
          modelFormModel = model.formModel;
        }
        updateLiveDataRegistration(2, modelFormModel);

        if (modelFormModel != null) {
          // read model.formModel.getValue()
          modelFormModelValue = modelFormModel.getValue();
        }

        // A null formModel value leaves canRegister false, so the action button stays disabled.
        if (modelFormModelValue != null) {
          // read model.formModel.getValue().canRegister
          modelFormModelFCanRegister = modelFormModelValue.canRegister;
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.actionButton.setEnabled(modelFormModelFCanRegister);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.bindLoading(this.progressBar, modelUiModelFIsRegistering);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.inputEdit, modelUiModelNicknameText);
    }
    // The watcher is installed on a full invalidate, which the constructor triggers, and not on
    // every rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, nicknameTextWatcher);
    }
  }
  // callback impls
  public InverseBindingListener nicknameTextWatcher = new InverseBindingListener() {
      // Reads inputEdit through TextViewBindingAdapter.getTextString and passes the result to model.nicknameText. Does
      // nothing while model or model.nicknameText is null.
      @Override
      public void onChange() {
          // Inverse of TextViewBindingAdapter.getTextString(inputEdit)
          java.lang.String emptyInputEditEmptyString = TextViewBindingAdapter.getTextString(inputEdit);
          // model.nicknameText
          MutableLiveData<java.lang.String> modelNicknameText = null;
          // model.nicknameText != null
          boolean modelNicknameTextJavaLangObjectNull = false;
          // model != null
          boolean modelJavaLangObjectNull = false;
          // model
          app.onboarding.profile.RegisterProfileViewModel model = NicknameFormBinding.this.model;

          // model != null
          modelJavaLangObjectNull = (model) != (null);
          // Without a model, or with a null nicknameText, the typed text is not stored in the
          // model.
          if (modelJavaLangObjectNull) {
              modelNicknameText = model.nicknameText;

              // model.nicknameText != null
              modelNicknameTextJavaLangObjectNull = (modelNicknameText) != (null);
              if (modelNicknameTextJavaLangObjectNull) {
                  modelNicknameText.setValue(((java.lang.String) (emptyInputEditEmptyString)));
              }
          }
      }
  };
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
