package com.braterio.smash.testing

/*
 * The host's part in video playback, for ExoPlayer under Robolectric (as ExoPlayer's own
 * Robolectric tests set it up; its robolectric test utilities are not served at the app's
 * version, so this is written here):
 *
 * - install(): the device's media codecs. Robolectric's MediaCodec shadow passes each buffer
 *   through; the codec list names a decoder for each type the stand-in's streams carry (the blank
 *   clip of stubs' Hls: H.264 video), so ExoPlayer's renderers find one. Harness.prepareHost calls it.
 * - giveSurfaces(root): the display's part: a TextureView on screen gets its surface texture when
 *   it is drawn, and its listener (PlayerView's, for ExoPlayer) hears it is available. The harness
 *   calls it as it draws each frame.
 * - players(): the ExoPlayer instances of the PlayerViews on screen, to read their state,
 *   position and duration (what the picture and the progress bar show).
 *
 *   Harness.waitFor(15000) { Player.players().any { it.playbackState == Player.STATE_READY && it.currentPosition > 0 } }
 */

import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers
import java.nio.ByteBuffer
import com.google.android.exoplayer2.Player as ExoPlayer

object Player {

    /** Registers a pass-through decoder for each media type the stand-in's streams carry. */
    fun install() {
        decoder("video/avc", CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileHigh,
            level = CodecProfileLevel.AVCLevel62, colorFormat = CodecCapabilities.COLOR_FormatYUV420Flexible)
        decoder("audio/mp4a-latm", CodecProfileLevel.AACObjectLC, level = 0, colorFormat = null)
    }

    private fun decoder(mime: String, vararg profiles: Int, level: Int, colorFormat: Int?) {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format)
            .setIsEncoder(false)
            .setProfileLevels(profiles.map { CodecProfileLevel().apply { profile = it; this.level = level } }.toTypedArray())
            .apply { if (colorFormat != null) setColorFormats(intArrayOf(colorFormat)) }
            .build()
        val name = "stand-in.decoder." + mime.replace('/', '.')
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder()
                .setName(name)
                .setIsEncoder(false)
                .setIsSoftwareOnly(true)
                .setCapabilities(capabilities)
                .build()
        )
        for (key in listOf(mime, name)) ShadowMediaCodec.addDecoder(key, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE, PassThrough))
    }

    private object PassThrough : ShadowMediaCodec.CodecConfig.Codec {
        override fun process(input: ByteBuffer, output: ByteBuffer) {
            output.put(input)
        }
    }

    /** Gives each TextureView under root that waits for one its surface texture, as a display does. */
    fun giveSurfaces(root: View) {
        if (root is ViewGroup) for (i in 0 until root.childCount) giveSurfaces(root.getChildAt(i))
        if (root !is TextureView || root.isAvailable || !root.isAttachedToWindow) return
        val listener = root.surfaceTextureListener ?: return
        val texture = SurfaceTexture(false)
        ReflectionHelpers.setField(root, "mSurface", texture)
        listener.onSurfaceTextureAvailable(texture, root.width.coerceAtLeast(1), root.height.coerceAtLeast(1))
    }

    /** The players of the PlayerViews on screen. */
    fun players(): List<ExoPlayer> = Harness.roots().flatMap { views(it) }
        .filterIsInstance<PlayerView>().filter { it.isShown }.mapNotNull { it.player }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else listOf(view)

    private const val BUFFER_SIZE = 512 * 1024
}
