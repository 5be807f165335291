/*
 * Holds the main screen's now-playing item, viewer-loading flag and force-update flag as LiveData.
 * refreshNowPlaying rebuilds the current Playable from UserPref, showLoading and hideLoading
 * toggle loading, and a MediatorLiveData combines both into uiModel. Background jobs (force-update
 * check, subscription, reasons, messages, account setup) run in viewModelScope, so they are
 * cancelled when the view model is cleared. The force-update result flows from versionCheckResult
 * into forceUpdateModel.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ContentType.EPISODE
import app.content.model.ContentType.LIVE
import app.content.model.ContentType.NONE
import app.content.model.Playable
import app.content.model.Resource
import app.data.repository.AppRemoteDataSource
import app.data.repository.MessageRepository
import app.data.repository.JaltaTraRepository
import app.data.repository.ReportRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import com.braterio.smash.pref.UserPref
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.main.checkForceUpdate as fetchForceUpdateVersion

class MainViewModel(
	val userRepository: AppRemoteDataSource,
	val accountRepository: JaltaTraRepository,
	val appRepository: SubscriptionRepository,
	val appMessageRepository: MessageRepository,
	val channelRepository: UserRepository,
	val reportRepository: ReportRepository,
) : ViewModel() {

	/**
	 * Starts empty, so uiModel stays DEFAULT until refreshNowPlaying runs for the first time.
	 */
	private val nowPlayingState = MutableLiveData<Playable>()

	private val isLoadingState = MutableLiveData<Boolean>(false)

	/**
	 * distinctUntilChanged compares data class equality, so an identical recomputed state does not
	 * notify observers again.
	 */
	@JvmField
	val uiModel: LiveData<UiModel> =
		MediatorLiveData<UiModel>().apply {
			value = UiModel.DEFAULT

			// Both sources share one combiner, which rereads both values no matter which one
			// changed.
			for (source in listOf(nowPlayingState, isLoadingState)) {
				this.addSource(source) {
					val prev = this.value
					val nowPlaying = nowPlayingState.value
					val isLoading = isLoadingState.value
					if (prev != null && nowPlaying != null && isLoading != null) {
						// NoneItem has no thumbnail, so the URL becomes empty.
						val thumbnailUrl = when (nowPlaying) {
							is Playable.Episode -> nowPlaying.thumbnailUrl
							is Playable.Live -> nowPlaying.thumbnailUrl
							is Playable.NoneItem -> ""
						}

						// For example, a Live item while loading is true gives isShowPlaylist true
						// and isLaunchPlayer true.
						value = UiModel(
							nowPlaying = nowPlaying,
							thumbnailUrl = thumbnailUrl,
							isShowPlaylist = nowPlaying != Playable.NoneItem,
							isLaunchPlayer = isLoading,
						)
					}
				}
			}
		}.distinctUntilChanged()

	/**
	 * uiModel under the name the content screens read.
	 */
	val uiState: LiveData<UiModel>
		get() = uiModel

	fun hideLoading() {
		// setValue must run on the main thread; the same holds for showLoading and
		// refreshNowPlaying.
		isLoadingState.value = false
	}

	fun refreshNowPlaying() {
		// Each of NONE, EPISODE and LIVE maps to one Playable; episode and live read their ids and
		// thumbnail from the stored preferences.
		val nowPlaying = when (UserPref.nowPlayingContentType) {
			NONE -> Playable.NoneItem
			EPISODE -> Playable.Episode(
				id = UserPref.nowPlayingEpisodeId,
				channelId = UserPref.nowPlayingChannelId,
				seriesId = UserPref.nowPlayingSeriesId,
				thumbnailUrl = UserPref.nowPlayingThumbnailUrl,
				restartTime = UserPref.nowPlayingRestartTime,
			)
			LIVE -> Playable.Live(
				id = UserPref.nowPlayingLiveId,
				channelId = UserPref.nowPlayingChannelId,
				thumbnailUrl = UserPref.nowPlayingThumbnailUrl,
			)
		}
		nowPlayingState.value = nowPlaying
	}

	data class UiModel(
		@JvmField
		val nowPlaying: Playable,
		@JvmField
		val thumbnailUrl: String,
		@JvmField
		val isShowPlaylist: Boolean,
		@JvmField
		val isLaunchPlayer: Boolean,
	) {
		/**
		 * isShowPlaylist under the name the main screen reads.
		 */
		@JvmField
		val showPlaylist: Boolean = isShowPlaylist

		/**
		 * A viewer is being started (isLaunchPlayer).
		 */
		val isLoading: Boolean
			get() = isLaunchPlayer

		companion object {
			val DEFAULT = UiModel(
				nowPlaying = Playable.NoneItem,
				thumbnailUrl = "",
				isShowPlaylist = false,
				isLaunchPlayer = false,
			)
		}
	}

	fun showLoading() {
		isLoadingState.value = true
	}

	/**
	 * A viewer has returned: the loading state it was launched with ends.
	 */
	fun finishPlayer() = hideLoading()

	/**
	 * The names the screens' viewer-result callbacks call: reload ends the loading state, update
	 * and refresh read the now-playing item again.
	 */
	fun reload() = hideLoading()

	fun update() = refreshNowPlaying()

	fun refresh() = refreshNowPlaying()

	/**
	 * Reads the force-update version code; forceUpdateModel follows the result.
	 */
	fun checkForceUpdate() {
		// The aliased import calls the extension function. A plain checkForceUpdate() here would
		// resolve to this member, because members take precedence over extensions.
		viewModelScope.launch { fetchForceUpdateVersion() }
	}

	fun refreshSubscription() {
		// Each coroutine object receives this view model, so it can reach the repositories and
		// LiveData.
		viewModelScope.launch { RefreshSubscriptionCoroutine(this@MainViewModel).invoke() }
	}

	fun refreshReasons() {
		viewModelScope.launch { RefreshReasonsCoroutine(this@MainViewModel).invoke() }
	}

	fun refreshAppMessages() {
		viewModelScope.launch { RefreshAppMessagesCoroutine(this@MainViewModel).invoke() }
	}

	fun initializeAccount() {
		viewModelScope.launch { InitializeAccountCoroutine(this@MainViewModel).invoke() }
	}

	/**
	 * It is internal so that the checkForceUpdate extension can write it.
	 */
	internal val versionCheckResult = MutableLiveData<Resource<Long>>()

	val forceUpdateModel: LiveData<ForceUpdateModel> =
		MediatorLiveData<ForceUpdateModel>().apply {
			value = ForceUpdateModel.DEFAULT

			for (source in listOf(versionCheckResult)) {
				this.addSource(source) {
					val prev = this.value
					val result = versionCheckResult.value
					if (prev != null && result != null) {
						// isLoading is true only while the result is Idle. Success(10112) sets
						// shouldForceUpdate to true and Success(10111) sets it to false; any
						// result that is not Success keeps the previous flag.
						value = ForceUpdateModel(
							isLoading = result is Resource.Idle,
							// versions above 10111 require an update
							shouldForceUpdate = if (result is Resource.Success) {
								result.value > 10111
							} else {
								prev.shouldForceUpdate
							}
						)
					}
				}
			}
		}.distinctUntilChanged()

	data class ForceUpdateModel(
		val isLoading: Boolean,
		@JvmField
		val shouldForceUpdate: Boolean,
	) {
		companion object {
			val DEFAULT = ForceUpdateModel(
				isLoading = false,
				shouldForceUpdate = false,
			)
		}
	}
}
