/*
 * Holds the editable profile form, derives validation and submit state from it, and runs the
 * update. The four form texts start from the assisted constructor values. A mediator recomputes a
 * FormModel whenever any text changes, comparing it with those starting values to tell whether the
 * profile changed. updateMyProfile marks updateState Idle, reads the trimmed texts and any newly
 * picked photo, and stores the repository's result, which a second mediator turns into a UiModel.
 * Both derived streams drop repeated equal values.
 */
package app.editprofile.callbacks

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.UpdateProfileResult
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.isValidNickname
import app.ui.callbacks.requireValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.io.File
import common.ktx.error

class EditProfileViewModel @AssistedInject constructor(
  @Assisted("nickname")
  private val nickname: String,
  @Assisted("thumbnailUrl")
  private val thumbnailUrl: String,
  @Assisted("signature")
  private val signature: String,
  @Assisted("bio")
  private val bio: String,
  private val repository: JaltaTraRepository,
  private val resources: Resources
) : ViewModel() {
  private val nicknameText = MutableLiveData(nickname)

  @JvmField val thumbnailText = MutableLiveData(thumbnailUrl)

  /**
   * Used only by the photoFile map: it stays true until that map first runs, so the thumbnail
   * value present at photoFile's first observation is dropped.
   */
  private var ignoreFirstPhoto: Boolean = true

  // The initial thumbnail value is skipped, so only a newly chosen file is emitted
  val photoFile = thumbnailText.map { uri ->
    if (ignoreFirstPhoto) {
      ignoreFirstPhoto = false
      null
    }
    else File(uri)
  }

  private val signatureText = MutableLiveData(signature)

  private val bioText = MutableLiveData(bio)

  // The texts of the form, which the binding shows and writes back as they are edited.
  @JvmField val editedNickname: MutableLiveData<String> = nicknameText
  @JvmField val editedSignature: MutableLiveData<String> = signatureText
  @JvmField val editedBio: MutableLiveData<String> = bioText

  /**
   * Starts as Success(null), meaning no update yet. Idle stands for an update in progress, and
   * updateMyProfile replaces it with the repository's result.
   */
  private val updateState = MutableLiveData<Resource<UpdateProfileResult?>>(Resource.Success(null))

  val formModel: LiveData<FormModel>

  val uiModel: LiveData<UiModel>

  init {
    val formMediator = MediatorLiveData<FormModel>()
    // Seeded with INITIAL so the previous-value check below passes on the first source emission.
    formMediator.value = FormModel.INITIAL
    listOf(
        nicknameText, thumbnailText, signatureText, bioText
    ).forEach { liveData ->
      formMediator.addSource(liveData) {
        val previous = formMediator.value
        val nickname = nicknameText.value
        val thumbnailUrl = thumbnailText.value
        val bio = bioText.value
        val signature = signatureText.value
        // If any text is still null, the recomputation is skipped and the last FormModel stays.
        if (previous != null && nickname != null&& thumbnailUrl != null && bio != null && signature != null) {
          formMediator.value = run {
            // Here this refers to the constructor values, so editing a field and then restoring
            // its original text makes isProfileChanged false again.
            val isProfileChanged = this.nickname != nickname || this.thumbnailUrl != thumbnailUrl || this.bio != bio || this.signature != signature
            val isNotEmptyNickname = nickname.isNotBlank()
            val isValidNickname = isNotEmptyNickname && nickname.isValidNickname(resources)
            val isNotEmptySignature = signature.isNotBlank()
            val isValidSignature = isNotEmptySignature && signature.isValidSignature(resources)
            // An empty bio counts as valid, but a bio of only spaces is not empty, so it must pass
            // isValidBio.
            val isValidBio = bio.isEmpty() || bio.isValidBio(resources)
            // Example: a changed, valid nickname, an unchanged valid signature and an empty bio
            // give canUpdate true. A blank nickname alone makes it false.
            val canUpdate = isProfileChanged && isNotEmptyNickname && isValidNickname
                && isNotEmptySignature && isValidSignature && isValidBio
            FormModel(
                isProfileChanged,
                isNotEmptyNickname,
                isValidNickname,
                isNotEmptySignature,
                isValidSignature,
                isValidBio,
                canUpdate
            )
          }
        }
      }
    }
    // Relies on FormModel data-class equality, so an edit that leaves every flag the same emits
    // nothing.
    formModel = formMediator.distinctUntilChanged()
    val uiMediator = MediatorLiveData<UiModel>()
    uiMediator.value = UiModel.INITIAL
    listOf(updateState).forEach { liveData ->
      uiMediator.addSource(liveData) {
        val previous = uiMediator.value
        val updateState = updateState.value
        if (previous != null && updateState != null) {
          // Idle maps to isUpdating. Success with a non-null value gives isSuccessful true,
          // Success(null), the initial state, gives null, and any other state gives false.
          uiMediator.value = UiModel(
              isUpdating = updateState is Resource.Idle,
              isSuccessful = when (updateState) {
                is Resource.Success -> when {
                  updateState.value != null -> true
                  else -> null
                }
                else -> false
              },
              error = updateState.error
          )
        }
      }
    }
    uiModel = uiMediator.distinctUntilChanged()
  }

  fun updateMyProfile() {
    // Repeat calls are ignored while an update is running, since Idle marks one in progress.
    if (updateState.value is Resource.Idle) return
    updateState.value = Resource.Idle
    viewModelScope.launch {
      // Texts are trimmed only for the request; the LiveData keep what was typed.
      val nickname = nicknameText.requireValue().trim()
      val signature = signatureText.requireValue().trim()
      val bio = bioText.requireValue().trim()
      // Null unless photoFile's map has emitted a file for a thumbnail chosen after the first one.
      val photoFile = photoFile.value
      updateState.value = repository.createPickDraft(
          nickname, signature, bio, photoFile
      )
    }
  }

  /**
   * Alias with the same behavior as updateMyProfile.
   */
  fun updateProfile() = updateMyProfile()

  @AssistedFactory
  interface EditProfileViewModelFactory {
    // The @Assisted names must match the constructor's, because all four parameters are Strings
    // and order alone cannot tell them apart.
    fun create(
      @Assisted("nickname")
      nickname: String,
      @Assisted("thumbnailUrl")
      thumbnailUrl: String,
      @Assisted("signature")
      signature: String,
      @Assisted("bio")
      bio: String
    ): EditProfileViewModel
  }

  data class FormModel(
    @JvmField val isProfileChanged: Boolean,
    val isNotEmptyNickname: Boolean,
    val isValidNickname: Boolean,
    val isNotEmptySignature: Boolean,
    val isValidSignature: Boolean,
    val isValidBio: Boolean,
    @JvmField val canUpdate: Boolean
  ) {
    // The checks under the names the edit profile screen reads: whether the form differs from the
    // profile, and per field whether it is filled and valid.
    val isChanged get() = isProfileChanged
    val isNicknameFilled get() = isNotEmptyNickname
    val isNicknameValid get() = isValidNickname
    val isSignatureFilled get() = isNotEmptySignature
    val isSignatureValid get() = isValidSignature
    val isBioValid get() = isValidBio

    // The same checks as the fields the focus listeners read.
    @JvmField val nicknameState = isNotEmptyNickname
    @JvmField val nicknameDetail = isValidNickname
    @JvmField val signatureState = isNotEmptySignature
    @JvmField val signatureDetail = isValidSignature
    @JvmField val bioValid = isValidBio

    companion object {
      /**
       * All false, so nothing counts as changed, valid or submittable before the first
       * recomputation.
       */
      val INITIAL = FormModel(
        isProfileChanged = false,
        isNotEmptyNickname = false,
        isValidNickname = false,
        isNotEmptySignature = false,
        isValidSignature = false,
        isValidBio = false,
        canUpdate = false
      )
    }
  }

  data class UiModel(
    val isUpdating: Boolean,
    @JvmField val isSuccessful: Boolean?,
    @JvmField val error: ErrorResult?
  ) {
    companion object {
      val INITIAL = UiModel(
        isUpdating = false,
        isSuccessful = null,
        error = null
      )
    }
  }
}
