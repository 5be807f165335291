/*
 * Backs the episode video page: it loads the signed cookie that the stream needs, and it creates
 * image or video picks of the episode. Each operation writes a Resource into cookieSource or
 * pickSource. cookieState and pickState are MediatorLiveData over those sources: they map Idle to
 * a busy flag, copy the error, and keep the last successful cookie or pick while the new value is
 * not a Success. fetchEpisode and createEpisodeVideoPick first set Idle and then run their work
 * under a ResultErrorHandler built on that same source. status and uiModel expose the two states
 * again.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.content.model.ErrorResult
import app.content.model.Pick
import app.content.model.Resource
import app.content.model.SignedCookie
import app.data.repository.EpisodeRepository
import app.data.repository.JaltaTraRepository
import com.braterio.smash.model.PickMedia
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.common2.ResultErrorHandler
import java.io.File

class EpisodeVideoViewModel @AssistedInject constructor(
    @Assisted internal val episodeId: Long,
    internal val accountRepository: JaltaTraRepository,
    internal val episodeRepository: EpisodeRepository,
) : ViewModel() {
    /**
     * Internal rather than private, so code elsewhere in the module can read and write these
     * sources.
     */
    internal val cookieSource = MutableLiveData<Resource<SignedCookie>>()
    internal val pickSource = MutableLiveData<Resource<Pick>>()
    private val creatingSource = MutableLiveData(false)
    val creating: LiveData<Boolean> = creatingSource

    /**
     * サイン付きクッキー取得処理
     */
    data class UiModel(val isLoading: Boolean, @JvmField val error: ErrorResult?, @JvmField val cookie: String?) {
        /**
         * The signed cookie, which the stream requests carry.
         */
        val streamToken: String?
            get() = cookie

        /**
         * Starting value of cookieState, so observers see a model that is not loading and has no
         * cookie before any fetch.
         */
        companion object {
            val EMPTY = UiModel(isLoading = false, error = null, cookie = null)
        }
    }

    val cookieState = MediatorLiveData<UiModel>().apply {
        value = UiModel.EMPTY
        listOf(cookieSource).forEach { source ->
            addSource(source) {
                val state = value
                val data = cookieSource.value
                if (state != null && data != null) {
                    // Idle sets isLoading; a failed or pending value leaves the previous cookie in
                    // place, so only a Success changes the cookie.
                    value = UiModel(
                        isLoading = data is Resource.Idle,
                        error = data.error,
                        cookie = if (data is Resource.Success) data.value.cookie else state.cookie
                    )
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * Pick結果作成処理
     */
    data class PickModel(val isCreating: Boolean, @JvmField val error: ErrorResult?, val pick: Pick?) {
        /**
         * The created pick, whose image the player shows.
         */
        @JvmField
        val pickImage = pick

        // Starting value of pickState: not creating, no error, no pick.
        companion object {
            val EMPTY = PickModel(isCreating = false, error = null, pick = null)
        }
    }

    val pickState = MediatorLiveData<PickModel>().apply {
        value = PickModel.EMPTY
        listOf(pickSource).forEach { source ->
            addSource(source) {
                val state = value
                val data = pickSource.value
                if (state != null && data != null) {
                    // Same mapping as cookieState: Idle sets isCreating, and the previous pick
                    // survives until a new Success.
                    value = PickModel(
                        isCreating = data is Resource.Idle,
                        error = data.error,
                        pick = if (data is Resource.Success) data.value else state.pick
                    )
                }
            }
        }
    }.distinctUntilChanged()

    /**
     * An image pick is a zero-length range. For position 12000, the upload gets startMillis and
     * endMillis both 12000 and type IMAGE. pickSource is not set to Idle beforehand, so pickState
     * reports isCreating only if the returned value is Idle.
     */
    fun createEpisodeImagePick(position: Long, imageFile: File) {
        viewModelScope.launch {
            pickSource.value = accountRepository.uploadThumbnail(
                episodeId = this@EpisodeVideoViewModel.episodeId,
                startMillis = position,
                endMillis = position,
                source = imageFile,
                type = PickMedia.IMAGE,
            )
        }
    }

    /**
     * The cookie state and the pick state under the names the video page observes.
     */
    val status: LiveData<UiModel>
        get() = cookieState

    val uiModel: LiveData<PickModel>
        get() = pickState

    /**
     * Whether the player may seek; the page offers the seek buttons only then.
     */
    @JvmField
    val canSeek = MutableLiveData(true)

    /**
     * Fetches the signed cookie the stream needs, and counts a view of the episode.
     */
    fun fetchEpisode() {
        // Setting Idle before the launch makes cookieState report isLoading at once.
        cookieSource.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(cookieSource)) {
            // The two steps run in sequence, so the view is counted only after the cookie step
            // returns without throwing.
            fetchEpisodeCookieCoroutine(this@EpisodeVideoViewModel)
            sendEpisodeViewCoroutine(this@EpisodeVideoViewModel)
        }
    }

    /**
     * A pick of the frame at position (ms) of the episode.
     */
    fun createImagePick(contentId: Long, thumbnail: File) = createEpisodeImagePick(contentId, thumbnail)

    /**
     * A pick of the part of the episode from startTime to endTime (ms).
     */
    fun createEpisodeVideoPick(startTime: Long, endTime: Long, thumbnail: File) {
        // Idle marks pickState as creating until the coroutine's result replaces it.
        pickSource.value = Resource.Idle
        viewModelScope.launch(ResultErrorHandler(pickSource)) {
            createEpisodeVideoPickCoroutine(this@EpisodeVideoViewModel, startTime, endTime, thumbnail)
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(episodeId: Long): EpisodeVideoViewModel
    }
}
