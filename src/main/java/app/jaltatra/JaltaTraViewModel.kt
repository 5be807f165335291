/*
 * Backs a pick comment form. The text field's value feeds formModel, which decides whether the
 * comment may be posted, while the Resource from a post request feeds uiModel, which exposes
 * progress, error and the comment sent back in the result. postPick or sendPickComment send the
 * trimmed text through JaltaTraRepository and store the outcome in postResult. Both derived
 * LiveData values start from an EMPTY model and pass on a new value only when it differs from the
 * last one.
 */
package app.jaltatra

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.Resource
import app.content.model.UpdatePickResult
import app.data.repository.JaltaTraRepository
import app.ui.callbacks.requireValue
import com.braterio.smash.R
import kotlinx.coroutines.launch

/**
 * The postId is sent with every post request, and pickComment is only the starting text of the
 * field.
 */
class JaltaTraViewModel(
    private val postId: Long,
    private val pickComment: String,
    private val accountRepository: JaltaTraRepository,
    private val resources: Resources
) : ViewModel() {

    /**
     * canPost always equals isValidPickComment, because both are set from the same check.
     */
    data class FormModel(
        val isValidPickComment: Boolean,
        @JvmField
        val canPost: Boolean
    ) {
        companion object {
            /**
             * Starts as not postable, so the post action stays off until the first comment value
             * has been checked.
             */
            val EMPTY = FormModel(false, false)
        }
    }

    /**
     * Seeded with the constructor's comment, so the form opens showing that text.
     */
    @JvmField
    val pickCommentText = MutableLiveData(pickComment)

    @JvmField
    val formModel: LiveData<FormModel> =
        MediatorLiveData<FormModel>().apply {
            value = FormModel.EMPTY
            listOf(pickCommentText).forEach { source ->
                addSource(source) {
                    // Skips the update while either value is null, which keeps the last model in
                    // place.
                    val formModel = value ?: return@addSource
                    val pickComment = pickCommentText.value ?: return@addSource
                    // Valid when not blank and its code point count is within the configured maximum
                    val isValidPickComment =
                        if (pickComment.isNotBlank()) {
                            // Counts code points, not UTF-16 chars, so an emoji counts as 1
                            // although its length is 2. A blank value such as three spaces is
                            // rejected before any counting.
                            pickComment.codePointCount(0, pickComment.length).let { count ->
                                count in 1..resources.getInteger(R.integer.pick_comment_max_length)
                            }
                        } else false
                    value = formModel.copy(
                        isValidPickComment = isValidPickComment,
                        canPost = isValidPickComment
                    )
                }
            }
        }.distinctUntilChanged()

    /**
     * isLoading is copied from isPosting each time an instance is built, so copy() with a new
     * isPosting updates it as well.
     */
    data class UiModel(
        val isPosting: Boolean,
        @JvmField
        val error: ErrorResult?,
        @JvmField
        val updatedComment: String?
    ) {
        /**
         * The form's progress indicator reads the posting state under this name.
         */
        @JvmField
        val isLoading = isPosting

        companion object {
            val EMPTY = UiModel(false, null, null)
        }
    }

    /**
     * Starts as Success(null), so the form begins not posting and with no updated comment.
     */
    @JvmField
    val postResult =
        MutableLiveData<Resource<UpdatePickResult?>>(Resource.Success(null))

    @JvmField
    val uiModel: LiveData<UiModel> =
        MediatorLiveData<UiModel>().apply {
            value = UiModel.EMPTY
            listOf(postResult).forEach { source ->
                addSource(source) {
                    val uiModel = value ?: return@addSource
                    val updateResult = postResult.value ?: return@addSource
                    // Idle is read as the in-flight state. Only a Success supplies an updated
                    // comment, and any other state clears it to null.
                    value = uiModel.copy(
                        isPosting = updateResult is Resource.Idle,
                        error = updateResult.error,
                        updatedComment = if (updateResult is Resource.Success) updateResult.value?.comment else null
                    )
                }
            }
        }.distinctUntilChanged()

    /**
     * Runs in viewModelScope, so a pending post is cancelled when the view model is cleared, and
     * postResult is then not written.
     */
    fun postPick() {
        viewModelScope.launch {
            // Trimming happens only here, so the length check above counts leading and trailing
            // spaces that are never sent.
            postResult.value =
                accountRepository.postPick(postId, pickCommentText.requireValue().trim())
        }
    }

    /**
     * Sends the trimmed comment and stores the result in postResult; PostPickJob runs it in the
     * view model's scope.
     */
    suspend fun sendPickComment() {
        postResult.value = accountRepository.postPick(postId, pickCommentText.requireValue().trim())
    }

    /**
     * Builds the view model from a post id and a starting comment; the repository and resources
     * are supplied separately.
     */
    fun interface Factory {
        fun create(postId: Long, pickComment: String): JaltaTraViewModel
    }
}
