/*
 * Shows a live broadcast's header: thumbnail, title, subtitle and a status label. The label is
 * refreshed by a LiveLabelUpdater built with this view, which is posted to a main-looper Handler.
 * That update is scheduled on attach, and from either setter once both the status and the start
 * time are known. WhenMappings turns each ProgressStatus into the branch number the updater uses.
 */
package com.braterio.smash.feature.common.viewer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.content.model.ProgressStatus
import app.databinding.ViewLiveViewerHeaderBinding as EpisodeCardBaseBinding
import app.feature.viewer.ActionClickListener
import app.feature.viewer.LiveLabelUpdater
import app.ui.callbacks.setLineLimit
import coil.load
import com.braterio.smash.R
import java.util.Date

class LiveViewerHeader(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    @JvmField val binding: EpisodeCardBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_live_viewer_header,
        this,
        true
    ) as EpisodeCardBaseBinding
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val updateRunnable = LiveLabelUpdater(this)

    @JvmField
    var liveStatus: ProgressStatus? = null
    @JvmField
    var startLiveAt: Date? = null

    /**
     * Removing before posting leaves one pending update rather than a queue of them.
     */
    fun scheduleUpdate() {
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        scheduleUpdate()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(updateRunnable)
        super.onDetachedFromWindow()
    }

    fun setLiveStreamingStatus(status: ProgressStatus) {
        liveStatus = status
        // Whichever of this setter and setStartLiveAt runs second triggers the update, so their
        // order does not matter.
        if (startLiveAt != null) {
            scheduleUpdate()
        }
    }

    fun setOnThumbnailImageClickListener(action: () -> Unit) {
        // The listener is set on the card view, so a later call replaces the earlier action.
        binding.cardView.setOnClickListener(ActionClickListener(action));
    }

    fun setStartLiveAt(startLiveAt: Date) {
        this.startLiveAt = startLiveAt
        if (liveStatus != null) {
            scheduleUpdate()
        }
    }

    fun setSubTitle(subTitle: String) {
        binding.subtitleText.setText(subTitle)
    }

    fun setThumbnail(url: String) {
        binding.thumbnailImage.load(url)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
        // The line limit is applied after the text has been set.
        binding.titleText.setLineLimit(2)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * The branch numbers LiveLabelUpdater reads for each status, indexed by ordinal: 1 counts
     * down to the start, 2 is on air, 3 is finished.
     */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(ProgressStatus.values().size).also {
            it[ProgressStatus.NOT_STARTED.ordinal] = 1
            it[ProgressStatus.STARTED.ordinal] = 2
            it[ProgressStatus.FINISHED.ordinal] = 3
        }
    }
}
