/*
 * Wraps one SimpleExoPlayer and its lifecycle for subclasses, which pick a CacheMode and supply
 * the DataSource.Factory for each load. Construction builds the buffer settings, then calls
 * initPlayer, which makes the player with a track selector capped by the saved image quality.
 * Callers then attach a view, load a URL with its cookie and call play. release drops the view,
 * the debug helper and the player, after which the null-safe calls do nothing until initPlayer
 * runs again.
 */
package app.feature.groupviewing.refresh

import android.app.Application
import android.util.Log
import android.util.SparseArray
import android.widget.TextView
import app.content.model.ImageQuality
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.braterio.smash.pref.SettingsPref
import java.util.Collections

abstract class PlayerBase(context: Application) {
    val appContext = context
    /**
     * Passed to the player builder as its bandwidth meter.
     */
    val databaseProvider: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    val renderersFactory: DefaultRenderersFactory =
        DefaultRenderersFactory(appContext).also { it.setExtensionRendererMode(2) }
    /**
     * Set in the init block, which runs after the property initializers above, so initPlayer can
     * read it.
     */
    val loadControl: DefaultLoadControl
    var seekIncrementMs = 5000L
    @JvmField
    var player: SimpleExoPlayer? = null

    var playerView: PlayerView? = null

    var imageQualitySelector: DefaultTrackSelector? = null

    var playerViewController: DebugTextViewHelper? = null

    enum class CacheMode {
        ON_DEMAND,
        LIVE
    }

    abstract fun getCacheMode(): CacheMode

    abstract fun createDataSourceFactory(cookie: String): DataSource.Factory

    open fun initPlayer() {
        // Builds only when there is no player, so a call after release() builds a fresh one.
        player ?: run {
            val imageQuality = SettingsPref.instance.imageQuality
            // Every quality caps the video size to its maxWidth and maxHeight; all but AUTO also
            // force the highest bitrate within that cap.
            val hasImageLimit = imageQuality !== ImageQuality.AUTO
            val selector = DefaultTrackSelector(appContext, AdaptiveTrackSelection.Factory())
            imageQualitySelector = selector
            val current = imageQualitySelector!!.parameters
            selector.setParameters(
                current.buildUpon().setMaxVideoSize(imageQuality.maxWidth, imageQuality.maxHeight)
                    .setForceHighestSupportedBitrate(hasImageLimit).build()
            )
            val builder = SimpleExoPlayer.Builder(appContext, renderersFactory)
            val bandwidthMeter = databaseProvider
            builder.setBandwidthMeter(bandwidthMeter)
            val trackSelector = imageQualitySelector!!
            builder.setTrackSelector(trackSelector)
            builder.setLoadControl(loadControl)
            player = builder.build()
        }
    }

    fun play() {
        player?.let {
            // Returns when already set to play, so the debug helper is started only on the change
            // to playing.
            if (it.playWhenReady) {
                return
            }
            it.playWhenReady = true

            playerViewController?.start()
        }
    }

    fun pause() {
        player?.let {
            if (!it.playWhenReady) {
                return
            }
            it.playWhenReady = false
        }
    }

    fun stop() {
        player?.stop()
    }

    /**
     * Shows the player in view; the view is kept for release().
     */
    fun attach(view: PlayerView) {
        playerView = view
        view.player = player
    }

    /**
     * Prepares the stream at url, sending cookie with its requests. A live stream is read as HLS;
     * on-demand media goes by its URL, with retries as OnDemandLoadErrorPolicy allows. Playback
     * starts with play().
     */
    fun load(url: String, cookie: String) {
        // Without a player nothing is loaded and the cookie is unused.
        val player = player ?: return
        val mediaItem = MediaItem.Builder().setUri(url).apply {
            if (getCacheMode() == CacheMode.LIVE) {
                setMimeType(MimeTypes.APPLICATION_M3U8)
            }
        }.build()
        // The subclass decides how the cookie is used; LivePlayer hands back the same factory on
        // every load.
        val mediaSourceFactory = DefaultMediaSourceFactory(createDataSourceFactory(cookie))
        if (getCacheMode() == CacheMode.ON_DEMAND) {
            mediaSourceFactory.setLoadErrorHandlingPolicy(OnDemandLoadErrorPolicy())
        }
        player.setMediaSource(mediaSourceFactory.createMediaSource(mediaItem))
        player.prepare()
    }

    /**
     * The player's state (Player.STATE_*), or null without a player.
     */
    fun getPlaybackState(): Int? = player?.playbackState

    fun addListener(listener: Player.Listener) {
        player?.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        player?.removeListener(listener)
    }

    /**
     * Same parameter update as initPlayer, applied to the existing selector; with no selector the
     * call is ignored.
     */
    fun setImageQuality(imageQuality: ImageQuality) {
        val selector = imageQualitySelector
        if (selector != null) {
            val hasImageLimit = imageQuality !== ImageQuality.AUTO
            val current = imageQualitySelector!!.parameters
            selector.setParameters(
                current.buildUpon().setMaxVideoSize(imageQuality.maxWidth, imageQuality.maxHeight)
                    .setForceHighestSupportedBitrate(hasImageLimit).build()
            )
        }
    }

    // copies each override map so the new parameters do not share them with the old ones
    private fun <K, V> copySelectionOverrides(source: SparseArray<Map<K, V>>): SparseArray<Map<K, V>> {
        val copy = SparseArray<Map<K, V>>()
        for (index in 0 until source.size()) {
            copy.put(source.keyAt(index), HashMap(source.valueAt(index)))
        }
        return copy
    }

    fun seekTo(position: Long) {
        player?.let {
            if (!it.isCurrentWindowSeekable) {
                return@let
            }
            it.seekTo(it.currentWindowIndex, position)
        }
    }

    /**
     * player must be a SimpleExoPlayer or the cast throws. The target is clamped to 0 and, when
     * the duration is known, to the duration: 58000 ms plus 5000 in a 60000 ms item seeks to
     * 60000; 3000 ms minus 10000 seeks to 0.
     */
    fun seekRelative(player: Player, offsetMs: Long) {
        val exoPlayer = player as SimpleExoPlayer
        val playerPosition = exoPlayer.currentPosition + offsetMs
        val durationMs = exoPlayer.duration
        // -9223372036854775807 marks an unknown duration
        val newPos = if (durationMs != -9223372036854775807L) Math.min(playerPosition, durationMs) else playerPosition
        (player as BasePlayer).seekTo(Math.max(newPos, 0L))
    }

    /**
     * The view is detached and the helper stopped before the player is released; the fields are
     * cleared so later calls see no player.
     */
    fun release() {
        playerView?.player = null
        playerView = null
        val controller = playerViewController
        controller?.stop()
        playerViewController = null
        val player = player
        if (player != null) {
            player.release()
        }
        this.player = null
    }

    fun getCurrentPosition() = player?.currentPosition ?: 0L

    fun getDuration() = player?.duration ?: 0L

    fun getCurrentWindowIndex() = player?.currentWindowIndex

    /**
     * Duration 0 or below, such as before it is known, gives 0; 30000 of 120000 ms gives 0.25,
     * which getProgressPercent turns into 25.
     */
    fun getProgress() = if (getDuration() > 0) {
        getCurrentPosition().toFloat() / getDuration()
    } else
        0.0f

    fun getProgressPercent() = getProgress() * 100.0f

    fun attachSubtitleView(view: TextView) {
        // Needs a built player, or the !! throws; the helper starts in play() and stops in
        // release().
        playerViewController = DebugTextViewHelper(player!!, view)
    }

    init {
        // buffer: min 15 s, max 20 s, 2 s before playback, 5 s after a rebuffer
        loadControl =
            DefaultLoadControl.Builder().setBufferDurationsMs(
                15000,
                20000,
                2000,
                5000,
            ).build()
        // Runs from the base constructor, so a subclass's initPlayer override runs before that
        // subclass's own properties are initialized.
        initPlayer()
    }

}
