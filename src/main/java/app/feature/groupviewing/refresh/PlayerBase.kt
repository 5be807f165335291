package app.feature.groupviewing.refresh

import android.app.Application
import android.util.Log
import android.util.SparseArray
import android.widget.TextView
import app.content.model.ImageQuality
import b.d.a.c.c2.a0
import b.d.a.c.h0
import b.d.a.c.l1
import b.d.a.c.o0
import b.d.a.c.o2.f
import b.d.a.c.p2.m_2
import b.d.a.c.q0
import b.d.a.c.q2.l_2
import b.d.a.c.q2.o_2
import b.d.a.c.q2.p_2
import b.d.a.c.r2.j0
import b.d.a.c.r2.n_2
import b.d.a.c.r2.t_2
import b.d.a.c.w0
import b.d.a.c.x1
import com.google.android.exoplayer2.ui.PlayerView
import com.braterio.smash.pref.SettingsPref
import java.util.Collections

/**
 * initPlayer() is called from init, so subclass overrides run before the subclass's own property
 * initializers.
 */
abstract class PlayerBase(context: Application) {
    val appContext = context
    val databaseProvider: p_2 = p_2.b_2(context).a()
    val renderersFactory: q0 =
        q0(appContext).also { it.b_4 = 2 }
    val loadControl: o0
    var seekIncrementMs = 5000L
    var player: x1? = null

    var playerView: PlayerView? = null

    var imageQualitySelector: f? = null

    var playerViewController: n_2? = null

    enum class CacheMode {
        ON_DEMAND,
        LIVE
    }

    abstract fun getCacheMode(): CacheMode

    abstract fun createDataSourceFactory(cookie: String): l_2.a

    open fun initPlayer() {
        // Does nothing while a player exists, so calling it again keeps the current player.
        player ?: run {
            val imageQuality = SettingsPref.instance.getImageQuality2()
            // AUTO is the only quality that turns the limit flag off.
            val hasImageLimit = imageQuality !== ImageQuality.AUTO
            val selector = f(appContext, b.d.a.c.o2.d.b_2())
            imageQualitySelector = selector
            val current = imageQualitySelector!!.g.get()
            // Rebuilds the parameters from the current ones, changing only max width, max height
            // and the limit flag. The same block is in setImageQuality, so change both together.
            selector.h(
                f.c(
                    imageQuality.maxWidth, imageQuality.maxHeight, current.y, current.z, current.A, current.B,
                    current.C, current.D, current.E, current.F, current.G, current.H, current.I, current.J,
                    current.K, current.q, current.r, current.L, current.M, current.N, current.O, current.P,
                    current.Q, current.R, current.s, current.t, current.u, current.v, current.S, hasImageLimit,
                    current.U, current.V, current.W, copySelectionOverrides(current.X), current.Y.clone()
                )
            )
            val builder = x1.b_2(appContext, renderersFactory)
            val bandwidthMeter = databaseProvider
            m_2.g(!builder.q)
            builder.g = bandwidthMeter
            val trackSelector = imageQualitySelector!!
            m_2.g(!builder.q)
            builder.d = trackSelector
            m_2.g(!builder.q)
            builder.f = loadControl
            m_2.g(!builder.q)
            // q turns true only after the last m_2.g(!builder.q) check, so every field is set
            // while q is still false.
            builder.q = true
            player = x1(builder)
        }
    }

    fun play() {
        player?.let {
            if (it.m()) {
                return
            }
            it.e(true)

            playerViewController?.let {
                // r stops p.h(it) from running twice; release() undoes it with p.v and sets r back
                // to false.
                if (!it.r) {
                    it.r = true
                    it.p.h(it)
                    it.j()
                }
            }
        }
    }

    fun pause() {
        player?.let {
            if (!it.m()) {
                return
            }
            it.e(false)
        }
    }

    fun stop() {
        player?.c()
    }

    fun addListener(listener: l1.e) {
        player?.h(listener)
    }

    fun removeListener(listener: l1.e) {
        player?.v(listener)
    }

    fun setImageQuality(imageQuality: ImageQuality) {
        val selector = imageQualitySelector
        // Has no effect until initPlayer() has created the selector.
        if (selector != null) {
            val hasImageLimit = imageQuality !== ImageQuality.AUTO
            val current = imageQualitySelector!!.g.get()
            selector.h(
                f.c(
                    imageQuality.maxWidth, imageQuality.maxHeight, current.y, current.z, current.A, current.B,
                    current.C, current.D, current.E, current.F, current.G, current.H, current.I, current.J,
                    current.K, current.q, current.r, current.L, current.M, current.N, current.O, current.P,
                    current.Q, current.R, current.s, current.t, current.u, current.v, current.S, hasImageLimit,
                    current.U, current.V, current.W, copySelectionOverrides(current.X), current.Y.clone()
                )
            )
        }
    }

    // copies each override map so the new parameters do not share them with the old ones
    private fun <K, V> copySelectionOverrides(source: SparseArray<Map<K, V>>): SparseArray<Map<K, V>> {
        val copy = SparseArray<Map<K, V>>()
        for (index in 0 until source.size()) {
            // Puts a new HashMap under each key, so changing the new parameters leaves the old
            // maps untouched.
            copy.put(source.keyAt(index), HashMap(source.valueAt(index)))
        }
        return copy
    }

    fun seekTo(position: Long) {
        player?.let {
            if (!it.t()) {
                return@let
            }
            it.j(it.N(), position)
        }
    }

    fun seekRelative(player: l1, offsetMs: Long) {
        val exoPlayer = player as x1
        // Result is capped at the duration and floored at 0. At 3000 with -5000 it goes to 0; at
        // 58000 with +5000 and a 60000 duration it goes to 60000.
        val playerPosition = exoPlayer.Q() + offsetMs
        val durationMs = exoPlayer.H()
        // -9223372036854775807 marks an unknown duration
        val newPos = if (durationMs != -9223372036854775807L) Math.min(playerPosition, durationMs) else playerPosition
        (player as h0).a(Math.max(newPos, 0L))
    }

    fun release() {
        // Detaches the view and stops the subtitle controller before the player is torn down.
        playerView?.player = null
        playerView = null
        val controller = playerViewController
        if (controller != null && controller.r) {
            controller.r = false
            controller.p.v(controller)
            controller.q.removeCallbacks(controller)
        }
        playerViewController = null
        val player = player
        if (player != null) {
            player.c0()
            if (j0.a_4 < 21) {
                val audioTrack = player.v
                if (audioTrack != null) {
                    audioTrack.release()
                    player.v = null
                }
            }
            player.n.a(false)
            val volumeManager = player.p
            val receiver = volumeManager.e
            if (receiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(receiver)
                } catch (e: RuntimeException) {
                    t_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                // Cleared even when unregistering failed, so it is never tried again.
                volumeManager.e = null
            }
            val wakeLockManager = player.q
            wakeLockManager.d = false
            wakeLockManager.a()
            val wifiLockManager = player.r
            wifiLockManager.d = false
            wifiLockManager.a()
            val audioFocusManager = player.o
            audioFocusManager.c = null
            audioFocusManager.a()
            val impl = player.e
            val hash = Integer.toHexString(System.identityHashCode(impl))
            val deviceInfo = j0.e
            val registeredModules = synchronized(w0::class.java) {
                w0.b
            }
            Log.i("ExoPlayerImpl", "Release $hash [ExoPlayerLib/2.14.0] [$deviceInfo] [$registeredModules]")
            val internal = impl.h
            val released = synchronized(internal) {
                if (!internal.N && internal.w.isAlive) {
                    (internal.v as b.d.a.c.r2.g0).e(7)
                    // Waits at most internal.J ms in all. With 500 ms and a wake-up at 200 ms, the
                    // next wait is 300 ms.
                    var remainingMs = internal.J
                    synchronized(internal) {
                        val deadlineMs = internal.E.d() + remainingMs
                        var interrupted = false
                        while (!internal.N && remainingMs > 0L) {
                            try {
                                internal.E.c()
                                (internal as java.lang.Object).wait(remainingMs)
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                            remainingMs = deadlineMs - internal.E.d()
                        }
                        // The interrupt flag is set again after the loop, so the caller still sees
                        // it.
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                    internal.N
                } else {
                    true
                }
            }
            // Runs only when the wait ran out before internal.N became true.
            if (!released) {
                val listeners = impl.i
                listeners.b(11, b.d.a.c.s_2.a)
                listeners.a()
            }
            impl.i.c()
            (impl.f as b.d.a.c.r2.g0).b_4.removeCallbacksAndMessages(null)
            val analyticsCollector = impl.o
            if (analyticsCollector != null) {
                impl.q.b(analyticsCollector)
            }
            val idleInfo = impl.B.f(1)
            impl.B = idleInfo
            val resetInfo = idleInfo.a(idleInfo.c)
            impl.B = resetInfo
            resetInfo.r = resetInfo.t
            impl.B.s = 0L
            val collector = player.m
            val eventTime = collector.m0()
            collector.t.put(1036, eventTime)
            val listenerSet = collector.u
            val event = a0(eventTime)
            val handler = listenerSet.b as b.d.a.c.r2.g0
            val message = b.d.a.c.r2.g0.d()
            message.a = handler.b_4.obtainMessage(1, 1036, 0, event)
            message.b()
            player.W()
            val surface = player.x_2
            if (surface != null) {
                surface.release()
                player.x_2 = null
            }
            if (player.O) {
                throw NullPointerException()
            }
            player.L = Collections.emptyList()
        }
        // Cleared last, so later calls to play, pause or seek do nothing.
        this.player = null
    }

    fun getCurrentPosition() = player?.Q() ?: 0L

    fun getDuration() = player?.H() ?: 0L

    /**
     * Gives null without a player, while position and duration give 0.
     */
    fun getCurrentWindowIndex() = player?.o()

    /**
     * A zero duration gives 0 instead of dividing by it. 30000 out of 120000 gives 0.25, which
     * getProgressPercent turns into 25.
     */
    fun getProgress() = if (getDuration() > 0) {
        getCurrentPosition().toFloat() / getDuration()
    } else
        0.0f

    fun getProgressPercent() = getProgress() * 100.0f

    fun attachSubtitleView(view: TextView) {
        // Throws after release(), because player is null by then.
        playerViewController = n_2(player!!, view)
    }

    init {
        // buffer: min 15 s, max 20 s, 2 s before playback, 5 s after a rebuffer
        m_2.g(true)
        // These numbers must match the constructor arguments below: 15000, 20000, 2000 and 5000.
        o0.j(2000, 0, "bufferForPlaybackMs", "0")
        o0.j(5000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        o0.j(15000, 2000, "minBufferMs", "bufferForPlaybackMs")
        o0.j(15000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        o0.j(20000, 15000, "maxBufferMs", "minBufferMs")
        m_2.g(true)
        loadControl =
            o0(
                o_2(true, 64 * 1024)
                ,
                15000,
                20000,
                2000,
                5000,
                -1,
                false,
                0,
                false
            )
        // loadControl is assigned above because initPlayer() reads it.
        initPlayer()
    }

}
