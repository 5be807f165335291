/*
 * Fragment base that plays a stream through the subclass's PlayerBase. loadStream stores the URL,
 * loads it with a cookie and starts the source. attachPlayer binds the source to the subclass's
 * PlayerView and registers this fragment as its listener, and playback events then update
 * PlayerViewModel: buffering and errors reset it, and reaching ready sets its state to
 * Event.Dismissed. onDestroy cancels any pending retry and unregisters the listener.
 */
package app.feature.groupviewing.refresh

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.createViewModelLazy
import app.content.model.Event
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.DaggerFragment
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

abstract class BasePlayerActivity : DaggerFragment, Player.Listener {

    companion object {

        const val NO_ERROR_CODE = 0
    }

    @JvmOverloads
    fun loadStream(streamingUrl: String, cookie: String = "") {
        loadStreamUrl(streamingUrl, cookie)
        streamSource.play()
    }

    constructor() : super() {
        // The view model is only created on the first read of playerViewModel, so
        // playerViewModelFactory must be injected by then or reading the lateinit property throws.
        playerViewModelLazy = createViewModelLazy(PlayerViewModel::class, { viewModelStore }, factoryProducer = { PlayerViewModelFactory(this) })
    }

    constructor(layoutId: Int) : super(layoutId) {
        // Same lazy setup as the no-argument constructor, but through PlaybackViewModelFactory,
        // with the layout id passed on to the fragment.
        playerViewModelLazy = createViewModelLazy(PlayerViewModel::class, { viewModelStore }, factoryProducer = { PlaybackViewModelFactory(this) })
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val retryRunnable = GroupRefreshRunnable(this)
    /**
     * Guards attachPlayer so that repeated calls do not register the listener twice; detachPlayer
     * sets it back to false.
     */
    var playbackAttached = false

    @Inject
    lateinit var playerViewModelFactory: Provider<PlayerViewModel>

    private val playerViewModelLazy: Lazy<PlayerViewModel>
    val playerViewModel: PlayerViewModel
        get() = playerViewModelLazy.value

    private var streamingUrl = ""

    abstract val streamSource: PlayerBase

    abstract fun getPlayerView(): PlayerView

    open fun isRetryEnabled(): Boolean = true

    fun stopPlayback() {
        playerViewModel.reset()
        streamSource.stop()
    }

    open fun attachPlayer() {
        if (playbackAttached) return
        streamSource.addListener(this)
        streamSource.attach(getPlayerView())
        playbackAttached = true
    }

    open fun detachPlayer() {
        // Clears the remembered URL, stops the underlying player if there is one, and unregisters,
        // so a later attachPlayer call registers again.
        streamingUrl = ""

        streamSource.player?.stop()
        streamSource.removeListener(this)
        playbackAttached = false
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(retryRunnable)
        streamSource.removeListener(this)
        super.onDestroy()
    }

    fun loadStreamUrl(streamingUrl: String, cookie: String) {
        this.streamingUrl = streamingUrl
        streamSource.load(streamingUrl, cookie)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // buffering
            2 -> {
                playerViewModel.reset()
            }
            // ready
            3 -> {
                playerViewModel.state.value = Event.Dismissed
            }
        }
    }

    /**
     * Every error is recorded and the view model is reset. Only errors whose type is 0 stop the
     * source.
     */
    override fun onPlayerError(error: PlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(error)

        playerViewModel.reset()

        // source error
        if ((error as ExoPlaybackException).type == 0) {
            // Only HTTP-layer failures can schedule a retry; any other source exception just stops
            // the source.
            val sourceException = error.sourceException

            if (sourceException is HttpDataSource.HttpDataSourceException) {
                streamSource.stop()
                if (isRetryEnabled()) {
                    // Posted on the main looper after 15000 ms; using one runnable instance lets
                    // onDestroy cancel it with removeCallbacks.
                    mainHandler.postDelayed(retryRunnable, 15000)
                }
            } else {
                streamSource.stop()
            }
        }
    }
}
