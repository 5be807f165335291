package app.feature.groupviewing.refresh

import android.os.Handler
import android.os.Looper
import app.content.model.Event
import b.d.a.c.l1
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import javax.inject.Inject

abstract class BasePlayerActivity : m.a.d.d, l1.e {

    companion object {

        const val NO_ERROR_CODE = 0
    }

    /**
     * The URL and cookie are loaded before play, so playback starts on the new source.
     */
    fun loadStream(streamingUrl: String, cookie: String = "") {
        loadStreamUrl(streamingUrl, cookie)
        streamSource.play()
    }

    constructor() : super() {
        // Both factories read the injected playerViewModelFactory. The view model must not be
        // requested before injection has run.
        playerViewModelLazy = k.o.a.a(this, PlayerViewModel::class, { viewModelStore }, { PlayerViewModelFactory(this) })
    }

    constructor(layoutId: Int) : super(layoutId) {
        playerViewModelLazy = k.o.a.a(this, PlayerViewModel::class, { viewModelStore }, { PlaybackViewModelFactory(this) })
    }

    /**
     * Retries posted here run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val retryRunnable = GroupRefreshRunnable(this)
    var playbackAttached = false

    @Inject
    lateinit var playerViewModelFactory: o.a.a<PlayerViewModel>

    /**
     * This is resolved on first access through playerViewModel, not in the constructor.
     */
    private val playerViewModelLazy: Lazy<PlayerViewModel>
    private val playerViewModel: PlayerViewModel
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
        // This guard keeps the listener from being added twice. detachPlayer clears it so the
        // player can be attached again.
        if (playbackAttached) return
        streamSource.addListener(this)
        streamSource.attach(getPlayerView())
        playbackAttached = true
    }

    open fun detachPlayer() {
        // The remembered URL is cleared so that a later load starts from nothing.
        streamingUrl = ""

        streamSource.player?.a0(false)
        streamSource.removeListener(this)
        playbackAttached = false
    }

    override fun M0() {
        streamSource.removeListener(this)
        super.M0()
    }

    fun loadStreamUrl(streamingUrl: String, cookie: String) {
        this.streamingUrl = streamingUrl
        streamSource.load(streamingUrl, cookie)
    }

    /**
     * Buffering resets the view model's state. Ready dismisses whatever it was showing.
     */
    override fun P(playbackState: Int) {
        when (playbackState) {
            // buffering
            2 -> {
                playerViewModel.reset()
            }
            // ready
            3 -> {
                playerViewModel.state.l(Event.Dismissed)
            }
        }
    }

    /**
     * Every error is recorded and the view model is reset. Only errors whose p is 0 stop the
     * source.
     */
    override fun u(error: ExoPlaybackException) {
        FirebaseCrashlytics.getInstance().recordException(error)

        playerViewModel.reset()

        // source error
        if (error.p == 0) {
            check(error.p == 0)
            // The cast assumes the cause is an IOException whenever p is 0.
            val sourceException = error.x as IOException

            if (sourceException is HttpDataSource.HttpDataSourceException) {
                streamSource.stop()
                if (isRetryEnabled()) {
                    // Only HTTP failures are retried, 15000 ms (15 s) later. Other source errors
                    // just stop.
                    mainHandler.postDelayed(retryRunnable, 15000)
                }
            } else {
                streamSource.stop()
            }
        }
    }
}
